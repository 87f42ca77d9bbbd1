/*
 * Declares the Retrofit endpoints used before and during sign-in: practice search, the general
 * dictionaries and settings, trending topics, client settings, three registration routes and
 * sign-in. Each method returns an RxJava Observable that emits the decoded response body. Request
 * bodies are serialized from the given objects.
 */
package com.rennevo.network;

import app.common.time.PracticeSearch;

import app.registration.LetterUserPair;
import app.registration.RegistrationForm;
import app.registration.RegistrationRequest;
import app.registration.UserAccount;

import io.reactivex.rxjava3.core.Observable;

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
     * The search term fills the path segment, so it is URL-encoded by Retrofit. The radius is sent
     * as a query parameter.
     */
    @GET("api/Practice/find/{postcodeOrName}/near")
    Observable<PracticeSearch> findPracticeNear(@Path(value = "postcodeOrName") String postcodeOrName, @Query("radius") int radius);

    @GET("api/General/dictionaries")
    Observable<ProfileOptions> getGeneralDictionaries();

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path in
     * the base URL, unlike the relative paths around it.
     */
    @GET("/api/General/settings/global")
    Observable<AppConfig> getGlobalSettings();

    @GET("api/General/settings/regexp")
    Observable<ValidationPatterns> getRegexps();

    @GET("api/General/trendingtopics")
    Observable<List<Object>> getTrendingTopics();

    /**
     * Also root-relative because of the leading slash.
     */
    @GET("/api/ClientSettings")
    Observable<AppVersionInfo> getClientSettings();

    @POST("api/Register/createaccount")
    Observable<UserAccount> registerUser(@Body RegistrationRequest registrationRequest);

    @POST("api/Register/letter")
    Observable<UserAccount> registerROSU(@Body LetterUserPair letterUserPair);

    @POST("api/Register/online")
    Observable<UserAccount> registerOSU(@Body RegistrationForm registrationForm);

    /**
     * Typed as Object, so the response is decoded without a specific model class.
     */
    @POST("api/Authorization/signin")
    Observable<Object> signIn(@Body LoginCredentials loginCredentials);

}
