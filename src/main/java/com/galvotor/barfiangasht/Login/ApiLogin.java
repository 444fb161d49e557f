/*
 * Sends the driver's mobile and password to the login endpoint asynchronously and acts on the
 * result. When the body's auth value is the string "true", it saves the token, user name,
 * inventory and car name through InfoAction, opens MainActivity and finishes the calling screen.
 * Every other outcome passes a string to the ErrorCallBack. For an empty body or a network failure
 * it also shows a toast itself.
 */
package com.galvotor.barfiangasht.Login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.galvotor.barfiangasht.Action.ActionClass;
import com.galvotor.barfiangasht.Action.InfoAction;
import com.galvotor.barfiangasht.Server.ApiInterface;
import com.galvotor.barfiangasht.Server.NetworkClient;
import com.galvotor.barfiangasht.Server.ServerData;
import com.galvotor.barfiangasht.main.MainActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ApiLogin {

    /**
     * On success this is cast to Activity and finished, so callers must pass an Activity, not an
     * application context.
     */
    Context context;

    public ApiLogin(Context context) {
        this.context = context;
    }

    public void LoginProcesses(String mobile , String password , ErrorCallBack errorCallBack){
        Retrofit retrofit = NetworkClient.getRetrofit();
        ApiInterface apiInterface = retrofit.create(ApiInterface.class);
        Call<ServerData.login> call = apiInterface.login(mobile , password);
        Callback<ServerData.login> callback = new Callback<ServerData.login>() {
            @Override
            public void onResponse(Call<ServerData.login> call, Response<ServerData.login> response) {
                if (call.isExecuted()) {
                    if (response.body() != null){
                        // Auth comes back as text and is compared with the string "true", so
                        // anything else, including "TRUE", goes down the error path.
                        if (response.body().getAuth().equals("true")){
                            String token = response.body().getToken();
                            String name = response.body().getUserName();
                            int inventory = response.body().getInventory();
                            String car_name = response.body().getCar_name();
                            // The session data is stored before MainActivity starts, so the new
                            // screen can read it at once.
                            new InfoAction(context).SetInfo(token , name , inventory , car_name , "شرکت نمونه");
                            Intent intent = new Intent(context, MainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                            ((Activity)context).finish();
                        }else {
                            // The server's own error text is passed on unchanged; LoginActivity
                            // shows a dialog only for "no_user" and "password".
                            errorCallBack.ErrorMessage(response.body().getError());
                        }
                    }else {
                        ActionClass.CustomToast(context , "مشکل در گرفتن اطلاعات از سرور !");
                        // "empty" and "failure" are fixed markers that tell the callback no server
                        // error text exists.
                        errorCallBack.ErrorMessage("empty");
                    }
                }
            }
            @Override
            public void onFailure(Call<ServerData.login> call, Throwable t) {
                ActionClass.CustomToast(context, "مشکل در ارتباط با سرور !");
                errorCallBack.ErrorMessage("failure");
            }
        };
        // Retrofit runs the request in the background and returns at once; both callbacks run
        // later, so the caller's progress UI stays up until one of them fires.
        call.enqueue(callback);
    }

    public interface ErrorCallBack {
        void ErrorMessage(String error);
    }
}
