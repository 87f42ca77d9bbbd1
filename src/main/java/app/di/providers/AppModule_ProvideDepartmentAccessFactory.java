/*
 * Produces CareProviderPresenter instances via Dagger's Factory interface: every get() asks its
 * two providers for a UserSessionApiService and a CacheManager, then calls provideDepartmentAccess
 * on the held AppModule with them. No instance is remembered between calls, so reuse depends on
 * the providers and the module.
 */
package app.di.providers;

import app.booking.mvp.CareProviderPresenter;
import app.repo.CacheManager;
import com.rennevo.network.UserSessionApiService;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideDepartmentAccessFactory implements Factory<CareProviderPresenter> {
  private final AppModule module;

  private final Provider<UserSessionApiService> apiServiceProvider;

  /**
   * Looked up inside get() on each request, never in the constructor, so the CacheManager is
   * resolved late.
   */
  private final Provider<CacheManager> sessionManagerProvider;

  public AppModule_ProvideDepartmentAccessFactory(
      AppModule module,
      Provider<UserSessionApiService> apiServiceProvider,
      Provider<CacheManager> sessionManagerProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static AppModule_ProvideDepartmentAccessFactory create(
      AppModule module,
      Provider<UserSessionApiService> apiServiceProvider,
      Provider<CacheManager> sessionManagerProvider) {
    // Validates nothing; null arguments only show up as a failure inside get().
    return new AppModule_ProvideDepartmentAccessFactory(module, apiServiceProvider, sessionManagerProvider);
  }

  /**
   * Static, so code that already has both dependencies needs no factory; the result goes through
   * Preconditions.checkNotNullFromProvides.
   */
  public static CareProviderPresenter provide(AppModule module, UserSessionApiService apiService, CacheManager sessionManager) {
    return Preconditions.checkNotNullFromProvides(module.provideDepartmentAccess(apiService, sessionManager));
  }

  /**
   * If provideDepartmentAccess yields null, checkNotNullFromProvides throws NullPointerException
   * instead of returning it.
   */
  @Override
  public CareProviderPresenter get() {
    return provide(module, apiServiceProvider.get(), sessionManagerProvider.get());
  }
}
