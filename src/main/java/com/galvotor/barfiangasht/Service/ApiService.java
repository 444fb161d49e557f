/*
 * Wraps the app's Retrofit requests for listing, timing, confirming and cancelling services, and
 * hands each result to a caller-supplied listener. The constructor reads a token once through
 * InfoAction, and every request method sends that stored token as its first argument. Each method
 * builds an ApiInterface from NetworkClient's Retrofit instance, enqueues the call and returns at
 * once; the outcome arrives later through the listener. A successful status with a non-null body
 * reaches Data or Success, while HTTP error statuses, null bodies and network failures all end in
 * Error.
 */
package com.galvotor.barfiangasht.Service;

import android.content.Context;

import com.galvotor.barfiangasht.Action.InfoAction;
import com.galvotor.barfiangasht.Server.ApiInterface;
import com.galvotor.barfiangasht.Server.NetworkClient;
import com.galvotor.barfiangasht.Service.Finish.DataModelTasvieService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ApiService{
    
    Context context;
    InfoAction infoAction;
    /**
     * The empty default is overwritten in the constructor; because the token is read only there, a
     * token saved through InfoAction after this object is built is not sent by it.
     */
    String token="";

    public ApiService(Context context) {
        this.context = context;
        infoAction = new InfoAction(context);
        token = infoAction.GetInfo("token");
    }

    /**
     * Fetches the "tasvie_no" listing; unlike the other list calls the body is one
     * DataModelTasvieService object, not a list.
     */
    public void GetListServiceTasvieNo(ResponseListServiceTasvieNo responseListServiceTasvieNo){
        Retrofit retrofit = NetworkClient.getRetrofit();
        ApiInterface apiInterface = retrofit.create(ApiInterface.class);
        Call<DataModelTasvieService> call = apiInterface.listServiceTasvieNo(token,"tasvie_no");
        Callback<DataModelTasvieService> callback = new Callback<DataModelTasvieService>() {
            @Override
            public void onResponse(Call<DataModelTasvieService> call, Response<DataModelTasvieService> response) {
                // isSuccessful means a 2xx status; a 2xx reply whose body Retrofit decodes as null
                // still counts as Error.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        responseListServiceTasvieNo.Data(response.body());
                    } else {
                        responseListServiceTasvieNo.Error();
                    }
                } else {
                    responseListServiceTasvieNo.Error();
                }
            }

            @Override
            public void onFailure(Call<DataModelTasvieService> call, Throwable t) {
                responseListServiceTasvieNo.Error();
            }

        };
        // enqueue does not block; Retrofit calls exactly one of onResponse or onFailure for this
        // request, so the listener gets one Data or one Error.
        call.enqueue(callback);
    }
    /**
     * Same flow as GetListServiceTasvieNo but sends "tasvie_yes" to listServiceTasvieYes and gets
     * a bare list of Services items; an empty list is non-null, so it goes to Data, not Error.
     */
    public void GetListServiceTasvie(ResponseListServiceTasvie responseListServiceTasvie){
        Retrofit retrofit = NetworkClient.getRetrofit();
        ApiInterface apiInterface = retrofit.create(ApiInterface.class);
        Call<List<DataModelTasvieService.Services>> call = apiInterface.listServiceTasvieYes(token,"tasvie_yes");
        Callback<List<DataModelTasvieService.Services>> callback = new Callback<List<DataModelTasvieService.Services>>() {
            @Override
            public void onResponse(Call<List<DataModelTasvieService.Services>> call, Response<List<DataModelTasvieService.Services>> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        responseListServiceTasvie.Data(response.body());
                    } else {
                        responseListServiceTasvie.Error();
                    }
                } else {
                    responseListServiceTasvie.Error();
                }
            }

            @Override
            public void onFailure(Call<List<DataModelTasvieService.Services>> call, Throwable t) {
                responseListServiceTasvie.Error();
            }

        };
        call.enqueue(callback);
    }
    /**
     * type is passed to the server unchanged as the list filter, so an unknown value reaches the
     * server as-is; as in the other list calls, an empty result list is delivered through Data.
     */
    public void GetListService(String type,ResponseListService responseListService){
        Retrofit retrofit = NetworkClient.getRetrofit();
        ApiInterface apiInterface = retrofit.create(ApiInterface.class);
        Call<List<DataModelService>> call = apiInterface.listService(token,type);
        Callback<List<DataModelService>> callback = new Callback<List<DataModelService>>() {
            @Override
            public void onResponse(Call<List<DataModelService>> call, Response<List<DataModelService>> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        responseListService.Data(response.body());
                    } else {
                        responseListService.Error();
                    }
                } else {
                    responseListService.Error();
                }
            }

            @Override
            public void onFailure(Call<List<DataModelService>> call, Throwable t) {
                responseListService.Error();
            }

        };
        call.enqueue(callback);
    }
    /**
     * km and sign_code go to the server as ints. Success fires only for the exact body "success".
     * Any other non-empty body is passed to Error as the message. An empty or null body, an HTTP
     * error status and a network failure all give Error("server"), so callers cannot tell them
     * apart.
     */
    public void SetTimeService(String id_service,String type,String time,String notes, int km,int sign_code,ResponseSetTime responseSetTime){
        Retrofit retrofit = NetworkClient.getRetrofit();
        ApiInterface apiInterface = retrofit.create(ApiInterface.class);
        Call<String> call = apiInterface.set_time_service(token,id_service,type,time,notes,km,sign_code);
        Callback<String> callback = new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null && !response.body().isEmpty()) {
                        // equals is case-sensitive, so a body such as "Success" or "success" with
                        // a trailing newline takes the Error branch and is shown to the caller as
                        // the message.
                        if (response.body().equals("success")){
                            responseSetTime.Success();
                        }else {
                            responseSetTime.Error(response.body());
                        }
                    } else {
                        responseSetTime.Error("server");
                    }
                } else {
                    responseSetTime.Error("server");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                responseSetTime.Error("server");
            }

        };
        call.enqueue(callback);
    }
    /**
     * Shares the ResponseSetTime listener and the result mapping of SetTimeService: only the body
     * "success" gives Success, any other non-empty body is passed to Error as the message, and
     * everything else gives Error("server"); confirm travels as a string and sign_code as an int.
     */
    public void SetConfirmService(String confirm,String id_service,String notes, int sign_code,ResponseSetTime responseSetTime){
        Retrofit retrofit = NetworkClient.getRetrofit();
        ApiInterface apiInterface = retrofit.create(ApiInterface.class);
        Call<String> call = apiInterface.set_confirm_service(token,confirm,id_service,notes, sign_code);
        Callback<String> callback = new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null && !response.body().isEmpty()) {
                        if (response.body().equals("success")){
                            responseSetTime.Success();
                        }else {
                            responseSetTime.Error(response.body());
                        }
                    } else {
                        responseSetTime.Error("server");
                    }
                } else {
                    responseSetTime.Error("server");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                responseSetTime.Error("server");
            }

        };
        call.enqueue(callback);
    }
    /**
     * Unlike the two setter calls, the listener here has no message argument, so a server reply
     * other than "success" is reduced to a bare Error() and its text is not passed on.
     */
    public void CancelService(String id_service,String notes_cancel,ResponseStringService responseCancelService){
        Retrofit retrofit = NetworkClient.getRetrofit();
        ApiInterface apiInterface = retrofit.create(ApiInterface.class);
        Call<String> call = apiInterface.cancel_service(token,id_service,notes_cancel);
        Callback<String> callback = new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    if (response.body()!=null && !response.body().isEmpty()){
                        if (response.body().equals("success")){
                            responseCancelService.Success();
                        }else {
                            responseCancelService.Error();
                        }
                    }else {
                        responseCancelService.Error();
                    }
                } else {
                    responseCancelService.Error();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                responseCancelService.Error();
            }
        };
        call.enqueue(callback);
    }
    /**
     * Listener for GetListServiceTasvieNo; each request calls exactly one of its methods, once.
     */
    public  interface ResponseListServiceTasvieNo{
         void Data(DataModelTasvieService dataModelTasvieService);
         void Error();
    }
    public  interface ResponseListServiceTasvie{
         void Data(List<DataModelTasvieService.Services> dataModelTasvieService);
         void Error();
    }
    /**
     * Listener for GetListService, receiving the decoded DataModelService list.
     */
    public  interface ResponseListService{
         void Data(List<DataModelService> dataModelService);
         void Error();
    }
    /**
     * Used by both SetTimeService and SetConfirmService; Error's message is either the server's
     * reply text or the literal "server" for HTTP errors, empty bodies and network failures.
     */
    public interface ResponseSetTime{
         void Success();
         void Error(String message);
    }
    /**
     * Listener for CancelService, whose failures carry no detail.
     */
    public interface ResponseStringService{
         void Success();
         void Error();
    }
}
