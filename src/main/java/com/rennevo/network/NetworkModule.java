package com.rennevo.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.environment.Environment2;
import app.repo.PreferenceKeys;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the HTTP clients of the backend API. The host is the API_ENDPOINT of the Environment2
 * entry named by PreferenceKeys.ENVIRONMENT, read when the client is first built (StartupActivity
 * sets the environment before the first call). AuthorizationApiService (calls made before
 * sign-in) and GeneralApiService (absolute file URLs) go out unsigned; UserSessionApiService goes
 * through the client that adds the bearer token. HTTP errors reach the callers as ApiException.
 */
public class NetworkModule {

    public String provideApiEndpoint() {
        return Environment2.Companion.apiEndpointFor(PreferenceKeys.ENVIRONMENT);
    }

    public Gson provideGson() {
        return new GsonBuilder().create();
    }

    /**
     * The client for calls that need no session.
     */
    public OkHttpClient provideOkHttpClient() {
        return new OkHttpClient.Builder().build();
    }

    /**
     * Shares the connection pool of the plain client and adds the bearer token.
     */
    public OkHttpClient provideAuthorizedOkHttpClient(OkHttpClient okHttpClient,
                                                      BearerTokenInterceptor bearerTokenInterceptor) {
        return okHttpClient.newBuilder()
                .addInterceptor(bearerTokenInterceptor)
                .build();
    }

    public Retrofit provideRetrofit(String apiEndpoint, OkHttpClient okHttpClient, Gson gson) {
        return new Retrofit.Builder()
                .baseUrl(apiEndpoint)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(new ApiErrorCallAdapterFactory(RxJava3CallAdapterFactory.create()))
                .build();
    }

    public AuthorizationApiService provideAuthorizationApiService(Retrofit retrofit) {
        return retrofit.create(AuthorizationApiService.class);
    }

    public UserSessionApiService provideUserSessionApiService(Retrofit authorizedRetrofit) {
        return authorizedRetrofit.create(UserSessionApiService.class);
    }

    public GeneralApiService provideGeneralApiService(Retrofit retrofit) {
        return retrofit.create(GeneralApiService.class);
    }
}
