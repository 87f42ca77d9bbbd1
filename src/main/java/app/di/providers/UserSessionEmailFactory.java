/*
 * Builds a BookingPresenter by passing a UserSessionApiService and a CacheManager to
 * AppModule.provideSubscriptionAccess. get() resolves both Providers and calls the static
 * provideEmail, which works without a factory instance. Only Providers are held, so the module
 * method runs on every get().
 */
package app.di.providers;

import app.booking.mvp.BookingPresenter;
import app.repo.CacheManager;
import com.rennevo.network.UserSessionApiService;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserSessionEmailFactory implements Factory<BookingPresenter> {
  private final AppModule module;

  private final Provider<UserSessionApiService> userSessionApi;

  /**
   * Stored unresolved until get() needs a CacheManager.
   */
  private final Provider<CacheManager> sessionCache;

  public UserSessionEmailFactory(AppModule module, Provider<UserSessionApiService> userSessionApi,
                                 Provider<CacheManager> sessionCache) {
    this.module = module;
    this.userSessionApi = userSessionApi;
    this.sessionCache = sessionCache;
  }

  public static UserSessionEmailFactory create(AppModule module,
      Provider<UserSessionApiService> userSessionApi, Provider<CacheManager> sessionCache) {
    return new UserSessionEmailFactory(module, userSessionApi, sessionCache);
  }

  public static BookingPresenter provideEmail(AppModule module, UserSessionApiService userSessionApi,
      CacheManager sessionCache) {
    // A null from provideSubscriptionAccess is rejected by Preconditions.checkNotNull with a
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideSubscriptionAccess(userSessionApi, sessionCache));
  }

  @Override
  public BookingPresenter get() {
    // The user session Provider is queried first, then the cache Provider.
    return provideEmail(module, userSessionApi.get(), sessionCache.get());
  }
}
