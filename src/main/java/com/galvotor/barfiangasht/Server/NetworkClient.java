package com.galvotor.barfiangasht.Server;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The one Retrofit of the app, on Config.baseUrl; the system property "barfiangasht.baseUrl"
 * names another server (the stand-in backend). String bodies are read as plain text, the others
 * as JSON, and callbacks run on the main thread.
 */
public class NetworkClient {
    static Retrofit retrofit;

    public static Retrofit getRetrofit() {
        String baseUrl = System.getProperty("barfiangasht.baseUrl", Config.baseUrl);
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            Handler handler = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(handler::post)
                    .build();
        }
        return retrofit;
    }
}
