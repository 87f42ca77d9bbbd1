/*
 * Yields a BasePresenter by giving a UserSessionApiService and a CacheManager to
 * AppModule.provideHistoryStore. get() resolves both Providers and calls the static
 * provideBilling, which other code can use directly when it already holds the dependencies. The
 * factory keeps only the Providers, so each get() repeats the module call.
 */
package app.di.providers;

import views.BasePresenter;
import app.repo.CacheManager;
import com.rennevo.network.UserSessionApiService;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserSessionBillingFactory implements Factory<BasePresenter> {
  private final AppModule module;

  private final Provider<UserSessionApiService> userSessionApi;

  /**
   * Resolved once per get(), never at construction.
   */
  private final Provider<CacheManager> sessionCache;

  public UserSessionBillingFactory(AppModule module, Provider<UserSessionApiService> userSessionApi,
                                   Provider<CacheManager> sessionCache) {
    this.module = module;
    this.userSessionApi = userSessionApi;
    this.sessionCache = sessionCache;
  }

  public static UserSessionBillingFactory create(AppModule module,
      Provider<UserSessionApiService> userSessionApi, Provider<CacheManager> sessionCache) {
    return new UserSessionBillingFactory(module, userSessionApi, sessionCache);
  }

  public static BasePresenter provideBilling(AppModule module, UserSessionApiService userSessionApi,
      CacheManager sessionCache) {
    // Preconditions.checkNotNull throws NullPointerException if provideHistoryStore returns null.
    return Preconditions.checkNotNull(module.provideHistoryStore(userSessionApi, sessionCache));
  }

  @Override
  public BasePresenter get() {
    // The user session Provider is queried before the cache Provider.
    return provideBilling(module, userSessionApi.get(), sessionCache.get());
  }
}
