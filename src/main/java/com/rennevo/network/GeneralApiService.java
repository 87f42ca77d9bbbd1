/*
 * Downloads a file from a URL supplied per call. The raw body is wrapped in a Response, so callers
 * can check status and headers.
 */
package com.rennevo.network;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface GeneralApiService {
    @GET
    Observable<Response<ResponseBody>> downloadPdfFile(@Url String url);
}
