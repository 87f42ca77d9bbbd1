package com.rennevo.network;

import java.io.IOException;

import app.articles.RxBus;
import app.config.AuthStateHolder;
import app.http2.UnauthorizedException;
import app.repo.CacheManager;

import net.openid.appauth.AuthState;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Signs each call of the signed-in API with the SSO access token that SaveSsoSessionUseCase put in
 * the cache (AuthStateHolder, else the account's copy that a patient switch keeps), read again on
 * every request so a refreshed token is used at once, and names the patient the user acts for.
 * A 401 answer is posted on the event bus as UnauthorizedException, which StartupPresenter and
 * ToolbarActivity turn into a sign-out.
 */
public final class BearerTokenInterceptor implements Interceptor {

    static final String AUTHORIZATION_HEADER = "Authorization";
    static final String BEARER_PREFIX = "Bearer ";
    static final String PATIENT_HEADER = "PatientId";
    static final int HTTP_UNAUTHORIZED = 401;

    private final CacheManager cacheManager;
    private final RxBus eventBus;

    public BearerTokenInterceptor(CacheManager cacheManager, RxBus eventBus) {
        this.cacheManager = cacheManager;
        this.eventBus = eventBus;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String accessToken = currentAccessToken();
        // Without a session the call goes out unsigned and the API answers 401.
        if (accessToken != null && !accessToken.isEmpty()) {
            request = request.newBuilder()
                    .header(AUTHORIZATION_HEADER, BEARER_PREFIX + accessToken)
                    .build();
        }
        String patientId = cacheManager.getSessionId();
        if (patientId != null && !patientId.isEmpty()) {
            request = request.newBuilder().header(PATIENT_HEADER, patientId).build();
        }
        Response response = chain.proceed(request);
        if (response.code() == HTTP_UNAUTHORIZED) {
            eventBus.post(new UnauthorizedException());
        }
        return response;
    }

    private String currentAccessToken() {
        AuthStateHolder holder = cacheManager.get(AuthStateHolder.class);
        AuthState authState = holder != null ? holder.getAuthState() : null;
        return authState != null ? authState.getAccessToken() : cacheManager.getRefreshToken();
    }
}
