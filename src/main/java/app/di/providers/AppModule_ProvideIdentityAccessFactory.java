package app.di.providers;

import app.repo.CacheManager;
import appointment.AppointmentFilterPresenter;
import com.rennevo.network.UserSessionApiService;
import iw.a_2;
import su.e_2;
import su.i_2;

/**
 * Supplies an AppointmentFilterPresenter from module.provideIdentityAccess, fed by the two
 * providers kept from construction.
 */
public final class AppModule_ProvideIdentityAccessFactory implements e_2<AppointmentFilterPresenter> {
  private final AppModule module;

  private final a_2<UserSessionApiService> apiServiceProvider;

  private final a_2<CacheManager> sessionManagerProvider;

  public AppModule_ProvideIdentityAccessFactory(
      AppModule module,
      a_2<UserSessionApiService> apiServiceProvider,
      a_2<CacheManager> sessionManagerProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static AppModule_ProvideIdentityAccessFactory create(
      AppModule module,
      a_2<UserSessionApiService> apiServiceProvider,
      a_2<CacheManager> sessionManagerProvider) {
    return new AppModule_ProvideIdentityAccessFactory(module, apiServiceProvider, sessionManagerProvider);
  }

  /**
   * Static, so code that already has both dependencies needs no factory; the result goes through
   * i_2.e.
   */
  public static AppointmentFilterPresenter provide(AppModule module, UserSessionApiService apiService, CacheManager sessionManager) {
    return i_2.e(module.provideIdentityAccess(apiService, sessionManager));
  }

  @Override
  public AppointmentFilterPresenter get() {
    return provide(module, apiServiceProvider.get(), sessionManagerProvider.get());
  }
}
