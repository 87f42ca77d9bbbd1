package app.di.providers;

import app.booking.mvp.ServicePresenter;
import app.repo.CacheManager;
import com.rennevo.network.UserSessionApiService;
import iw.a_2;
import su.e_2;
import su.i_2;

/**
 * Supplies a ServicePresenter from module.provideBedAccess, fed by the two providers kept from
 * construction.
 */
public final class AppModule_ProvideBedAccessFactory implements e_2<ServicePresenter> {
  private final AppModule module;

  private final a_2<UserSessionApiService> apiServiceProvider;

  private final a_2<CacheManager> sessionManagerProvider;

  public AppModule_ProvideBedAccessFactory(
      AppModule module,
      a_2<UserSessionApiService> apiServiceProvider,
      a_2<CacheManager> sessionManagerProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static AppModule_ProvideBedAccessFactory create(
      AppModule module,
      a_2<UserSessionApiService> apiServiceProvider,
      a_2<CacheManager> sessionManagerProvider) {
    return new AppModule_ProvideBedAccessFactory(module, apiServiceProvider, sessionManagerProvider);
  }

  /**
   * Static, so code that already has both dependencies needs no factory; the result goes through
   * i_2.e.
   */
  public static ServicePresenter provide(AppModule module, UserSessionApiService apiService, CacheManager sessionManager) {
    return i_2.e(module.provideBedAccess(apiService, sessionManager));
  }

  @Override
  public ServicePresenter get() {
    return provide(module, apiServiceProvider.get(), sessionManagerProvider.get());
  }
}
