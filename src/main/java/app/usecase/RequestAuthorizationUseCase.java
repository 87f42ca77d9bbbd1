/*
 * Action use case whose requestAuthorization emits one AuthorizationUseCase.AuthorizationResult.
 * It takes username and password parameters held in package-private final fields.
 */
package app.usecase;

import com.rennevo.network.AuthorizationApiService;

import app.articles.BaseActionUseCase;

import io.reactivex.rxjava3.core.Observable;

import app.repo.CacheManager;

public class RequestAuthorizationUseCase extends BaseActionUseCase<Observable<AuthorizationUseCase.AuthorizationResult>, RequestAuthorizationUseCase.AuthorizationRequestParams> {

    public RequestAuthorizationUseCase(AuthorizationApiService
                                                  apiService, CacheManager cacheManager) {
        super(apiService, cacheManager);
    }

    public Observable<AuthorizationUseCase.AuthorizationResult> requestAuthorization(AuthorizationRequestParams params) {
        // Emits exactly one result, with a null session and an empty user id, then completes. The
        // params argument is not read.
        return Observable.just(new AuthorizationUseCase.AuthorizationResult(null, ""));
    }

    public static class AuthorizationRequestParams {
        final String username;
        final String password;
        public AuthorizationRequestParams(String username, String password) {
            this.username = username;
            this.password = password;
        }
    }
}
