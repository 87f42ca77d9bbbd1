/*
 * Yields a DocumentPresenter by handing a UserSessionApiService and a CacheManager to
 * AppModule.provideDraftAccess. get() resolves both Providers and delegates to the static
 * provideRecord; create builds a factory around the Providers. No result is cached, so each get()
 * repeats the module call.
 */
package app.di.providers;

import app.presenter5.DocumentPresenter;
import app.repo.CacheManager;
import com.rennevo.network.UserSessionApiService;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserSessionRecordFactory implements Factory<DocumentPresenter> {
  private final AppModule module;

  private final Provider<UserSessionApiService> userSessionApi;

  /**
   * Stored as a Provider and asked for a CacheManager only when get() runs.
   */
  private final Provider<CacheManager> sessionCache;

  public UserSessionRecordFactory(AppModule module, Provider<UserSessionApiService> userSessionApi,
                                  Provider<CacheManager> sessionCache) {
    this.module = module;
    this.userSessionApi = userSessionApi;
    this.sessionCache = sessionCache;
  }

  public static UserSessionRecordFactory create(AppModule module,
      Provider<UserSessionApiService> userSessionApi, Provider<CacheManager> sessionCache) {
    return new UserSessionRecordFactory(module, userSessionApi, sessionCache);
  }

  public static DocumentPresenter provideRecord(AppModule module, UserSessionApiService userSessionApi,
      CacheManager sessionCache) {
    // A null from provideDraftAccess becomes a NullPointerException via
    // Preconditions.checkNotNull.
    return Preconditions.checkNotNull(module.provideDraftAccess(userSessionApi, sessionCache));
  }

  @Override
  public DocumentPresenter get() {
    // Arguments resolve left to right, userSessionApi first.
    return provideRecord(module, userSessionApi.get(), sessionCache.get());
  }
}
