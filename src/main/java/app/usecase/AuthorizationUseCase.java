/*
 * Defines an action use case whose authorize call returns an Observable of AuthorizationResult. It
 * also declares the result type, which holds a session and a user id, and the parameter type,
 * which holds token, username and password strings. RequestAuthorizationUseCase reuses this result
 * type.
 */
package app.usecase;

import com.rennevo.network.AuthorizationApiService;

import app.articles.BaseActionUseCase;

import app.common.time.PracticeFeatures;

import io.reactivex.rxjava3.core.Observable;

import app.repo.CacheManager;

public class AuthorizationUseCase extends BaseActionUseCase<Observable<AuthorizationUseCase.AuthorizationResult>, AuthorizationUseCase.AuthorizationParams> {

    public AuthorizationUseCase(AuthorizationApiService apiService, CacheManager cacheManager) {
        super(apiService, cacheManager);
    }

    /**
     * Emits exactly one AuthorizationResult and then completes. The params argument is not read.
     */
    public Observable<AuthorizationResult> authorize(AuthorizationParams params) {
        return Observable.just(new AuthorizationResult(null, ""));
    }

    /**
     * Holds the two values only. Both fields are set once in the constructor and are then read
     * through getters alone.
     */
    public static final class AuthorizationResult {
        public AuthorizationResult(PracticeFeatures session, String userId) {
            this.session = session;
            this.userId = userId;
        }

        private String userId;


        public String getUserId() {
            return userId;
        }

        private PracticeFeatures session;

        public PracticeFeatures getSession() {
            return session;
        }
    }


    /**
     * The fields are package-private and final, so use cases in this package can read them
     * directly and no setters exist.
     */
    public static class AuthorizationParams {
        final String token;
        final String username;
        final String password;

        public AuthorizationParams(String token, String username, String password) {
            this.token = token;
            this.username = username;
            this.password = password;
        }
    }

}
