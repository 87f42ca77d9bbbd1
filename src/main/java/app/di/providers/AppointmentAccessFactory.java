package app.di.providers;

import app.presenter5.DocumentPresenter;
import app.repo.CacheManager;
import com.rennevo.network.UserSessionApiService;
import iw.a_2;
import su.e_2;
import su.i_2;

/**
 * Builds the app.presenter5 DocumentPresenter, not the app.view.documents one that
 * EncounterAccessFactory builds.
 */
public final class AppointmentAccessFactory implements e_2<DocumentPresenter> {
  private final ServiceModule module;

  private final a_2<UserSessionApiService> userSessionApiServiceProvider;

  private final a_2<CacheManager> configProvider;

  public AppointmentAccessFactory(
      ServiceModule module,
      a_2<UserSessionApiService> userSessionApiServiceProvider,
      a_2<CacheManager> configProvider) {
    this.module = module;
    this.userSessionApiServiceProvider = userSessionApiServiceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public DocumentPresenter get() {
    // The session service is fetched before the CacheManager on each call. Nothing built here is
    // kept between calls.
    return provideAppointmentAccess(module, userSessionApiServiceProvider.get(), configProvider.get());
  }

  public static AppointmentAccessFactory create(
      ServiceModule module,
      a_2<UserSessionApiService> userSessionApiServiceProvider,
      a_2<CacheManager> configProvider) {
    return new AppointmentAccessFactory(module, userSessionApiServiceProvider, configProvider);
  }

  /**
   * Static so the module can be called without a factory instance.
   */
  public static DocumentPresenter provideAppointmentAccess(
      ServiceModule instance, UserSessionApiService userSessionApiService, CacheManager config) {
    return i_2.e(instance.provideAppointmentAccess(userSessionApiService, config));
  }
}
