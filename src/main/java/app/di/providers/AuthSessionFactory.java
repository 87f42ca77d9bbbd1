/*
 * Builds an AbstractPrescriptionPresenter by passing an authorization API, a user session API and
 * a CacheManager to AppModule.provideAuthCacheStore. get() resolves the three Providers and
 * forwards to the static provideAuthSession, which code already holding the dependencies can call
 * directly. Nothing is cached, so every get() runs the module method again.
 */
package app.di.providers;

import app.presenter.patient.AbstractPrescriptionPresenter;
import app.repo.CacheManager;
import com.rennevo.network.AuthorizationApiService;
import com.rennevo.network.UserSessionApiService;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthSessionFactory implements Factory<AbstractPrescriptionPresenter> {
  private final AppModule module;

  /**
   * The constructor only stores these Providers; none is asked for a value until get() runs.
   */
  private final Provider<AuthorizationApiService> authorizationApi;

  private final Provider<UserSessionApiService> userSessionApi;

  private final Provider<CacheManager> sessionCache;

  public AuthSessionFactory(AppModule module, Provider<AuthorizationApiService> authorizationApi,
                            Provider<UserSessionApiService> userSessionApi,
                            Provider<CacheManager> sessionCache) {
    this.module = module;
    this.authorizationApi = authorizationApi;
    this.userSessionApi = userSessionApi;
    this.sessionCache = sessionCache;
  }

  public static AuthSessionFactory create(AppModule module,
      Provider<AuthorizationApiService> authorizationApi,
      Provider<UserSessionApiService> userSessionApi, Provider<CacheManager> sessionCache) {
    return new AuthSessionFactory(module, authorizationApi, userSessionApi, sessionCache);
  }

  public static AbstractPrescriptionPresenter provideAuthSession(AppModule module,
      AuthorizationApiService authorizationApi, UserSessionApiService userSessionApi,
      CacheManager sessionCache) {
    // Preconditions.checkNotNull throws NullPointerException if the module method returns null, so
    // a null never reaches the caller.
    return Preconditions.checkNotNull(module.provideAuthCacheStore(authorizationApi, userSessionApi, sessionCache));
  }

  @Override
  public AbstractPrescriptionPresenter get() {
    // Java evaluates arguments left to right, so the authorization, user session and cache
    // Providers are queried in that order on each call.
    return provideAuthSession(module, authorizationApi.get(), userSessionApi.get(), sessionCache.get());
  }
}
