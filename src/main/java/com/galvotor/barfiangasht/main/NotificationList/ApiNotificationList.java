package com.galvotor.barfiangasht.main.NotificationList;

import android.content.Context;

import com.galvotor.barfiangasht.Action.InfoAction;
import com.galvotor.barfiangasht.Server.ApiInterface;
import com.galvotor.barfiangasht.Server.NetworkClient;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The center's messages: the list (a raw JSON array body) and deleting one.
 */
public class ApiNotificationList {
    Context context;
    String token;

    public ApiNotificationList(Context context) {
        this.context = context;
        token = new InfoAction(context).GetInfo("token");
    }

    /** List gets the parsed messages; an HTTP error, an unreadable body or no network give error(). */
    public void GetListNotification(ResponseList responseList) {
        ApiInterface api = NetworkClient.getRetrofit().create(ApiInterface.class);
        api.get_list_message(token).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                List<DataModelNotificationList> list = null;
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        list = new Gson().fromJson(response.body().string(),
                                new TypeToken<List<DataModelNotificationList>>() {}.getType());
                    }
                } catch (Exception e) {
                    // An unreadable body leaves list null and is reported as error() below.
                }
                if (list != null) {
                    responseList.List(list);
                } else {
                    responseList.error();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                responseList.error();
            }
        });
    }

    /** backData gets the server's answer ("success" when deleted), or "error" when it can't be had. */
    public void DeleteNotification(String id, Deleted deleted) {
        ApiInterface api = NetworkClient.getRetrofit().create(ApiInterface.class);
        api.delete_message(token, id).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                deleted.backData(response.isSuccessful() && response.body() != null ? response.body() : "error");
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                deleted.backData("error");
            }
        });
    }

    public interface ResponseList {
        void List(List<DataModelNotificationList> dataModelNotificationLists);

        void error();
    }

    public interface Deleted {
        void backData(String type);
    }
}
