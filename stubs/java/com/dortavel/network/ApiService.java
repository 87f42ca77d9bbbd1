// Stand-in for the DortaVel SDK's ApiService (not in the source copy): builds the Retrofit client of the video token host.
package com.dortavel.network;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit client per base URL, over the OkHttpClient it was given (the app passes its
 * signed-in client, so the token calls carry the session's bearer token).
 */
public class ApiService {

    private final OkHttpClient okHttpClient;
    private final Map<String, Retrofit> clients = new HashMap<>();

    public ApiService() {
        this(new OkHttpClient());
    }

    public ApiService(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
    }

    public synchronized Retrofit getRetrofitClient(String baseUrl) {
        String url = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
        Retrofit retrofit = clients.get(url);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .build();
            clients.put(url, retrofit);
        }
        return retrofit;
    }
}
