package app.di.providers;

import app.booking.mvp.ProfilePresenter;
import app.repo.CacheManager;
import com.rennevo.network.UserSessionApiService;
import iw.a_2;
import su.e_2;
import su.i_2;

/**
 * Builds an app.booking.mvp ProfilePresenter through ServiceModule.provideOrderAccess.
 * Construction is deferred until get().
 */
public final class OrderAccessFactory implements e_2<ProfilePresenter> {
  private final ServiceModule module;

  private final a_2<UserSessionApiService> userSessionApiServiceProvider;

  private final a_2<CacheManager> configProvider;

  public OrderAccessFactory(
      ServiceModule module,
      a_2<UserSessionApiService> userSessionApiServiceProvider,
      a_2<CacheManager> configProvider) {
    this.module = module;
    this.userSessionApiServiceProvider = userSessionApiServiceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public ProfilePresenter get() {
    // The session service is fetched before the CacheManager on each call. Both fetches repeat,
    // and no result is stored.
    return provideOrderAccess(module, userSessionApiServiceProvider.get(), configProvider.get());
  }

  public static OrderAccessFactory create(
      ServiceModule module,
      a_2<UserSessionApiService> userSessionApiServiceProvider,
      a_2<CacheManager> configProvider) {
    return new OrderAccessFactory(module, userSessionApiServiceProvider, configProvider);
  }

  /**
   * Static form for callers already holding both values.
   */
  public static ProfilePresenter provideOrderAccess(
      ServiceModule instance, UserSessionApiService userSessionApiService, CacheManager config) {
    return i_2.e(instance.provideOrderAccess(userSessionApiService, config));
  }
}
