/*
 * Yields an ItemSelectionPresenter by handing a UserSessionApiService and a CacheManager to
 * AppModule.provideTaskAccess. get() resolves the two Providers and delegates to the static
 * provideExport, which code holding the dependencies can call directly. No instance is kept, so
 * each get() repeats the module call.
 */
package app.di.providers;

import app.presentation.ItemSelectionPresenter;
import app.repo.CacheManager;
import com.rennevo.network.UserSessionApiService;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserSessionExportFactory implements Factory<ItemSelectionPresenter> {
  private final AppModule module;

  private final Provider<UserSessionApiService> userSessionApi;

  /**
   * Only stored by the constructor; resolved on each get().
   */
  private final Provider<CacheManager> sessionCache;

  public UserSessionExportFactory(AppModule module, Provider<UserSessionApiService> userSessionApi,
                                  Provider<CacheManager> sessionCache) {
    this.module = module;
    this.userSessionApi = userSessionApi;
    this.sessionCache = sessionCache;
  }

  public static UserSessionExportFactory create(AppModule module,
      Provider<UserSessionApiService> userSessionApi, Provider<CacheManager> sessionCache) {
    return new UserSessionExportFactory(module, userSessionApi, sessionCache);
  }

  public static ItemSelectionPresenter provideExport(AppModule module, UserSessionApiService userSessionApi,
      CacheManager sessionCache) {
    // Preconditions.checkNotNull throws NullPointerException if provideTaskAccess returns null.
    return Preconditions.checkNotNull(module.provideTaskAccess(userSessionApi, sessionCache));
  }

  @Override
  public ItemSelectionPresenter get() {
    // Arguments are evaluated left to right, userSessionApi before sessionCache.
    return provideExport(module, userSessionApi.get(), sessionCache.get());
  }
}
