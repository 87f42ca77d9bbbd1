/*
 * Produces a PaymentMethodsPresenter by giving a UserSessionApiService and a CacheManager to
 * AppModule.provideStatusAccess. get() resolves both Providers and forwards to the static
 * providePreference, which code already holding the dependencies can call directly. Nothing is
 * kept between calls, so the module method runs on every get().
 */
package app.di.providers;

import app.presentation.PaymentMethodsPresenter;
import app.repo.CacheManager;
import com.rennevo.network.UserSessionApiService;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserSessionPreferenceFactory implements Factory<PaymentMethodsPresenter> {
  private final AppModule module;

  private final Provider<UserSessionApiService> userSessionApi;

  /**
   * The constructor stores this Provider; a CacheManager is fetched from it only in get().
   */
  private final Provider<CacheManager> sessionCache;

  public UserSessionPreferenceFactory(AppModule module, Provider<UserSessionApiService> userSessionApi,
                                      Provider<CacheManager> sessionCache) {
    this.module = module;
    this.userSessionApi = userSessionApi;
    this.sessionCache = sessionCache;
  }

  public static UserSessionPreferenceFactory create(AppModule module,
      Provider<UserSessionApiService> userSessionApi, Provider<CacheManager> sessionCache) {
    return new UserSessionPreferenceFactory(module, userSessionApi, sessionCache);
  }

  public static PaymentMethodsPresenter providePreference(AppModule module, UserSessionApiService userSessionApi,
      CacheManager sessionCache) {
    // Preconditions.checkNotNull turns a null from provideStatusAccess into a
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideStatusAccess(userSessionApi, sessionCache));
  }

  @Override
  public PaymentMethodsPresenter get() {
    // The user session Provider is queried before the cache Provider.
    return providePreference(module, userSessionApi.get(), sessionCache.get());
  }
}
