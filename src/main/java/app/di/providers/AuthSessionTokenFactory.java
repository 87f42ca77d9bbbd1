/*
 * Produces a DialogPresenterBase from AppModule.provideAuthSyncClient, fed with an authorization
 * API, a user session API and a CacheManager. get() pulls one value from each stored Provider and
 * delegates to the static provideToken, which also serves callers that resolved the dependencies
 * themselves. No result is held, so repeated get() calls repeat the module call.
 */
package app.di.providers;

import appointment.mvp.DialogPresenterBase;
import app.repo.CacheManager;
import com.rennevo.network.AuthorizationApiService;
import com.rennevo.network.UserSessionApiService;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthSessionTokenFactory implements Factory<DialogPresenterBase> {
  private final AppModule module;

  private final Provider<AuthorizationApiService> authorizationApi;

  private final Provider<UserSessionApiService> userSessionApi;

  private final Provider<CacheManager> sessionCache;

  public AuthSessionTokenFactory(AppModule module, Provider<AuthorizationApiService> authorizationApi,
                                 Provider<UserSessionApiService> userSessionApi,
                                 Provider<CacheManager> sessionCache) {
    this.module = module;
    this.authorizationApi = authorizationApi;
    this.userSessionApi = userSessionApi;
    this.sessionCache = sessionCache;
  }

  public static AuthSessionTokenFactory create(AppModule module,
      Provider<AuthorizationApiService> authorizationApi,
      Provider<UserSessionApiService> userSessionApi, Provider<CacheManager> sessionCache) {
    return new AuthSessionTokenFactory(module, authorizationApi, userSessionApi, sessionCache);
  }

  public static DialogPresenterBase provideToken(AppModule module, AuthorizationApiService authorizationApi,
      UserSessionApiService userSessionApi, CacheManager sessionCache) {
    // A null from provideAuthSyncClient ends in a NullPointerException from
    // Preconditions.checkNotNull rather than being returned.
    return Preconditions.checkNotNull(module.provideAuthSyncClient(authorizationApi, userSessionApi, sessionCache));
  }

  @Override
  public DialogPresenterBase get() {
    // The three Providers are resolved left to right, in the order the module method takes them.
    return provideToken(module, authorizationApi.get(), userSessionApi.get(), sessionCache.get());
  }
}
