package app.di.providers;

import app.presenter5.DocumentPresenter;
import app.repo.CacheManager;
import com.rennevo.network.UserSessionApiService;
import provider.Provider2;
import inject.Factory;
import inject.Preconditions;

/**
 * Builds DocumentPresenter without caching, so two get() calls make two module calls and two
 * lookups per provider.
 */
public final class UserSessionRecordFactory implements Factory<DocumentPresenter> {
  private final AppModule module;

  private final Provider2<UserSessionApiService> userSessionApi;

  private final Provider2<CacheManager> sessionCache;

  public UserSessionRecordFactory(AppModule module, Provider2<UserSessionApiService> userSessionApi,
                                  Provider2<CacheManager> sessionCache) {
    this.module = module;
    this.userSessionApi = userSessionApi;
    this.sessionCache = sessionCache;
  }

  public static UserSessionRecordFactory create(AppModule module,
      Provider2<UserSessionApiService> userSessionApi, Provider2<CacheManager> sessionCache) {
    return new UserSessionRecordFactory(module, userSessionApi, sessionCache);
  }

  /**
   * Takes resolved values for direct use without providers. A null from the module is rejected.
   */
  public static DocumentPresenter provideRecord(AppModule module, UserSessionApiService userSessionApi,
      CacheManager sessionCache) {
    return Preconditions.checkNotNull(module.provideDraftAccess(userSessionApi, sessionCache));
  }

  @Override
  public DocumentPresenter get() {
    return provideRecord(module, userSessionApi.get(), sessionCache.get());
  }
}
