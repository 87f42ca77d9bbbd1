package app.di.providers;

import app.repo.CacheManager;
import appointment.mvp.AppointmentConfirmPresenter;
import com.rennevo.network.UserSessionApiService;
import iw.a_2;
import su.e_2;
import su.i_2;

/**
 * Builds an AppointmentConfirmPresenter through ServiceModule.provideUserStore from a session API
 * service and a CacheManager.
 */
public final class UserStoreFactory implements e_2<AppointmentConfirmPresenter> {
  private final ServiceModule module;

  private final a_2<UserSessionApiService> userSessionApiServiceProvider;

  private final a_2<CacheManager> configProvider;

  public UserStoreFactory(
      ServiceModule module,
      a_2<UserSessionApiService> userSessionApiServiceProvider,
      a_2<CacheManager> configProvider) {
    this.module = module;
    this.userSessionApiServiceProvider = userSessionApiServiceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public AppointmentConfirmPresenter get() {
    // Arguments are evaluated left to right, so the session service is fetched first. Every call
    // repeats both fetches and stores nothing.
    return provideUserStore(module, userSessionApiServiceProvider.get(), configProvider.get());
  }

  public static UserStoreFactory create(
      ServiceModule module,
      a_2<UserSessionApiService> userSessionApiServiceProvider,
      a_2<CacheManager> configProvider) {
    return new UserStoreFactory(module, userSessionApiServiceProvider, configProvider);
  }

  public static AppointmentConfirmPresenter provideUserStore(
      ServiceModule instance, UserSessionApiService userSessionApiService, CacheManager config) {
    return i_2.e(instance.provideUserStore(userSessionApiService, config));
  }
}
