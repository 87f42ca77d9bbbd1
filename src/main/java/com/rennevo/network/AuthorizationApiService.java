package com.rennevo.network;

import app.common.time.PracticeSearch;

import app.registration.LetterUserPair;
import app.registration.RegistrationForm;
import app.registration.RegistrationRequest;
import app.registration.UserAccount;

import io.reactivex.rxjava3.core.q_2;

import java.util.List;

import app.request.LoginCredentials;

import app.messages4.AppVersionInfo;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import app.settings.ProfileOptions;
import app.settings.AppConfig;
import app.settings.ValidationPatterns;

public interface AuthorizationApiService {
    /**
     * Retrofit URL-encodes the postcode or name as one path segment, and radius is always sent.
     */
    @GET("api/Practice/find/{postcodeOrName}/near")
    q_2<PracticeSearch> findPracticeNear(@Path(value = "postcodeOrName") String str, @Query("radius") int i);

    @GET("api/General/dictionaries")
    q_2<ProfileOptions> getGeneralDictionaries();

    /**
     * The leading slash makes Retrofit resolve this from the host root, dropping any path in the
     * base URL. Paths without one are relative to the base URL.
     */
    @GET("/api/General/settings/global")
    q_2<AppConfig> getGlobalSettings();

    @GET("api/General/settings/regexp")
    q_2<ValidationPatterns> getRegexps();

    @GET("api/General/trendingtopics")
    q_2<List<Object>> getTrendingTopics();

    /**
     * Host-root path, like getGlobalSettings.
     */
    @GET("/api/ClientSettings")
    q_2<AppVersionInfo> getClientSettings();

    @POST("api/Register/createaccount")
    q_2<UserAccount> registerUser(@Body RegistrationRequest registrationRequest);

    @POST("api/Register/letter")
    q_2<UserAccount> registerROSU(@Body LetterUserPair letterUserPair);

    @POST("api/Register/online")
    q_2<UserAccount> registerOSU(@Body RegistrationForm registrationForm);

    @POST("api/Authorization/signin")
    q_2<Object> signIn(@Body LoginCredentials loginCredentials);

}
