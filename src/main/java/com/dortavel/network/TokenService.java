/*
 * Declares Retrofit endpoints that request a video token for an appointment, one for the practice
 * side and one for the patient side, each returning an RxJava Single.
 */
package com.dortavel.network;

import com.dortavel.model.TokenResponse;

import io.reactivex.rxjava3.core.Single;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface TokenService {
    /**
     * The appointmentId fills the path segment, and the Retrofit instance's converter serializes
     * the map as the request body.
     */
    @POST("/video/v1/appointments/{appointmentId}/practice-token")
    Single<TokenResponse> getPracticeToken(@Path("appointmentId") String appointmentId, @Body HashMap<String, Object> request);

    @POST("/video/v1/appointments/{appointmentId}/patient-token")
    Single<TokenResponse> getPatientToken(@Path("appointmentId") String appointmentId, @Body HashMap<String, Object> request);
}
