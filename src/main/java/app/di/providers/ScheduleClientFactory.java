package app.di.providers;

import app.presenter.patient.AbstractDetailsPresenter;
import app.repo.CacheManager;
import com.rennevo.network.UserSessionApiService;
import iw.a_2;
import su.e_2;
import su.i_2;

/**
 * Builds an AbstractDetailsPresenter through ServiceModule.provideScheduleClient. Only the a_2
 * fields are held, so construction waits for get().
 */
public final class ScheduleClientFactory implements e_2<AbstractDetailsPresenter> {
  private final ServiceModule module;

  private final a_2<UserSessionApiService> userSessionApiServiceProvider;

  private final a_2<CacheManager> configProvider;

  public ScheduleClientFactory(
      ServiceModule module,
      a_2<UserSessionApiService> userSessionApiServiceProvider,
      a_2<CacheManager> configProvider) {
    this.module = module;
    this.userSessionApiServiceProvider = userSessionApiServiceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public AbstractDetailsPresenter get() {
    // Left-to-right evaluation fetches the session service before the CacheManager. Each call
    // repeats both fetches and keeps nothing.
    return provideScheduleClient(
        module, userSessionApiServiceProvider.get(), configProvider.get());
  }

  public static ScheduleClientFactory create(
      ServiceModule module,
      a_2<UserSessionApiService> userSessionApiServiceProvider,
      a_2<CacheManager> configProvider) {
    return new ScheduleClientFactory(module, userSessionApiServiceProvider, configProvider);
  }

  /**
   * Static entry point for callers that already hold both values.
   */
  public static AbstractDetailsPresenter provideScheduleClient(
      ServiceModule instance, UserSessionApiService userSessionApiService, CacheManager config) {
    return i_2.e(instance.provideScheduleClient(userSessionApiService, config));
  }
}
