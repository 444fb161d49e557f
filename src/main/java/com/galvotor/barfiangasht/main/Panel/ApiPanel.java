/*
 * Wraps three account requests made with Retrofit: password update, pay check for a month, and
 * driver cash. Each request sends the token stored through InfoAction under "token". Each method
 * builds the service from NetworkClient and enqueues the call, so it returns at once and reports
 * later through its own callback interface. Failures are reported differently per method:
 * UpdateUser passes the string "error", GetPayCheck calls Error("Server"), and GetCashDriver calls
 * Error().
 */
package com.galvotor.barfiangasht.main.Panel;

import android.content.Context;
import android.util.Log;

import com.galvotor.barfiangasht.Action.InfoAction;
import com.galvotor.barfiangasht.Server.ApiInterface;
import com.galvotor.barfiangasht.Server.NetworkClient;
import com.galvotor.barfiangasht.Server.ServerData;
import com.galvotor.barfiangasht.main.Panel.Cash.DataModelCash;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ApiPanel {
    Context context;
    InfoAction infoAction;

    public ApiPanel(Context context) {
        this.context = context;
        infoAction = new InfoAction(context);
    }


    /**
     * The reply body string is handed on unchanged; callers compare it with "success".
     */
    public void UpdateUser(String password, UpdateCallBack updateCallBack) {
        Retrofit retrofit = NetworkClient.getRetrofit();
        ApiInterface api = retrofit.create(ApiInterface.class);
        // The token is read on each call, so a newly stored token is used by the next request.
        Call<String> call = api.update_driver(infoAction.GetInfo("token"), password);
        Callback<String> callback = new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // A failed HTTP status is reported as "error", like a network failure.
                if (response.isSuccessful()){

                    updateCallBack.CallBack(response.body());
                } else {
                    updateCallBack.CallBack("error");
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                updateCallBack.CallBack("error");

            }
        };
        call.enqueue(callback);

    }

    public void GetPayCheck(String month, PayCheckCallBack payCheckCallBack) {
        Retrofit retrofit = NetworkClient.getRetrofit();
        ApiInterface api = retrofit.create(ApiInterface.class);
        Call<ServerData.PayCheck> call = api.get_pay_check(infoAction.GetInfo("token"), month);
        Callback<ServerData.PayCheck> callback = new Callback<ServerData.PayCheck>() {
            @Override
            public void onResponse(Call<ServerData.PayCheck> call, Response<ServerData.PayCheck> response) {

                if (response.isSuccessful()) {
                    // Unlike GetCashDriver, this passes the body on without a null check.
                    payCheckCallBack.CallBack(response.body());
                } else {
                    Log.e("PayCheck","onResponse: "+ response.body());
                    payCheckCallBack.Error("Server");
                }
            }

            @Override
            public void onFailure(Call<ServerData.PayCheck> call, Throwable t) {
                Log.e("PayCheck","onFailure: "+ t.getMessage());
                payCheckCallBack.Error("Server");
            }
        };
        call.enqueue(callback);

    }

    public void GetCashDriver(CashDriverResponse cashDriverResponse) {
        Retrofit retrofit = NetworkClient.getRetrofit();
        ApiInterface api = retrofit.create(ApiInterface.class);
        Call<DataModelCash> call = api.cash_driver(infoAction.GetInfo("token"));
        Callback<DataModelCash> callback = new Callback<DataModelCash>() {
            @Override
            public void onResponse(Call<DataModelCash> call, Response<DataModelCash> response) {
                // Requiring a non-null body means CallBack never receives null; a successful but
                // empty reply goes to Error.
                if (response.isSuccessful()&&response.body()!= null)
                    cashDriverResponse.CallBack(response.body());
                else
                    cashDriverResponse.Error();

            }

            @Override
            public void onFailure(Call<DataModelCash> call, Throwable t) {
                cashDriverResponse.Error();
            }
        };
        call.enqueue(callback);

    }



    /**
     * Receives either the parsed cash model or a bare error signal.
     */
    public interface CashDriverResponse {
        void CallBack(DataModelCash dataModelCash);

        void Error();
    }

    /**
     * Error is given "Server" for both a failed status and a network failure.
     */
    public interface PayCheckCallBack {
        void CallBack(ServerData.PayCheck payCheck);

        void Error(String message);
    }

    /**
     * Receives the raw reply body, or "error" for a failed status or a failed call.
     */
    public interface UpdateCallBack {
        void CallBack(String type);

    }
}
