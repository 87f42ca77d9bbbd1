package app.di.providers;

import app.repo.CacheManager;
import app.view.booking.ServicePresenter;
import com.rennevo.network.UserSessionApiService;
import iw.a_2;
import su.e_2;
import su.i_2;

/**
 * Builds an app.view.booking ServicePresenter through ServiceModule.provideRosterAccess.
 * Construction waits until get() is called.
 */
public final class RosterAccessFactory implements e_2<ServicePresenter> {
  private final ServiceModule module;

  private final a_2<UserSessionApiService> userSessionApiServiceProvider;

  private final a_2<CacheManager> configProvider;

  public RosterAccessFactory(
      ServiceModule module,
      a_2<UserSessionApiService> userSessionApiServiceProvider,
      a_2<CacheManager> configProvider) {
    this.module = module;
    this.userSessionApiServiceProvider = userSessionApiServiceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public ServicePresenter get() {
    // The session service is fetched before the CacheManager, and both fetches repeat on every
    // call. Nothing is cached here.
    return provideRosterAccess(module, userSessionApiServiceProvider.get(), configProvider.get());
  }

  public static RosterAccessFactory create(
      ServiceModule module,
      a_2<UserSessionApiService> userSessionApiServiceProvider,
      a_2<CacheManager> configProvider) {
    return new RosterAccessFactory(module, userSessionApiServiceProvider, configProvider);
  }

  /**
   * Static form for callers that already hold both values.
   */
  public static ServicePresenter provideRosterAccess(
      ServiceModule instance, UserSessionApiService userSessionApiService, CacheManager config) {
    return i_2.e(instance.provideRosterAccess(userSessionApiService, config));
  }
}
