/*
 * Produces MainPresenter instances via Dagger's Factory interface: every get() asks its two
 * providers for a UserSessionApiService and a CacheManager, then calls provideProviderAccess on
 * the held AppModule. No instance is kept between calls.
 */
package app.di.providers;

import app.repo.CacheManager;
import appointment.MainPresenter;
import com.rennevo.network.UserSessionApiService;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideProviderAccessFactory implements Factory<MainPresenter> {
  private final AppModule module;

  private final Provider<UserSessionApiService> apiServiceProvider;

  /**
   * Looked up inside get() on each request, so the CacheManager is resolved late.
   */
  private final Provider<CacheManager> sessionManagerProvider;

  public AppModule_ProvideProviderAccessFactory(
      AppModule module,
      Provider<UserSessionApiService> apiServiceProvider,
      Provider<CacheManager> sessionManagerProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static AppModule_ProvideProviderAccessFactory create(
      AppModule module,
      Provider<UserSessionApiService> apiServiceProvider,
      Provider<CacheManager> sessionManagerProvider) {
    return new AppModule_ProvideProviderAccessFactory(module, apiServiceProvider, sessionManagerProvider);
  }

  /**
   * Static, so callers holding both dependencies need no factory; a null from
   * provideProviderAccess makes checkNotNullFromProvides throw NullPointerException rather than
   * returning null.
   */
  public static MainPresenter provide(AppModule module, UserSessionApiService apiService, CacheManager sessionManager) {
    return Preconditions.checkNotNullFromProvides(module.provideProviderAccess(apiService, sessionManager));
  }

  @Override
  public MainPresenter get() {
    return provide(module, apiServiceProvider.get(), sessionManagerProvider.get());
  }
}
