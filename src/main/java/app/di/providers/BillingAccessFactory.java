package app.di.providers;

import app.booking.mvp.ServiceSearchPresenter;
import app.repo.CacheManager;
import com.rennevo.network.UserSessionApiService;
import iw.a_2;
import su.e_2;
import su.i_2;

/**
 * Builds a ServiceSearchPresenter through ServiceModule.provideBillingAccess. The a_2 fields defer
 * construction to get().
 */
public final class BillingAccessFactory implements e_2<ServiceSearchPresenter> {
  private final ServiceModule module;

  private final a_2<UserSessionApiService> userSessionApiServiceProvider;

  private final a_2<CacheManager> configProvider;

  public BillingAccessFactory(
      ServiceModule module,
      a_2<UserSessionApiService> userSessionApiServiceProvider,
      a_2<CacheManager> configProvider) {
    this.module = module;
    this.userSessionApiServiceProvider = userSessionApiServiceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public ServiceSearchPresenter get() {
    // The session service is fetched before the CacheManager on every call. This factory keeps no
    // result.
    return provideBillingAccess(module, userSessionApiServiceProvider.get(), configProvider.get());
  }

  public static BillingAccessFactory create(
      ServiceModule module,
      a_2<UserSessionApiService> userSessionApiServiceProvider,
      a_2<CacheManager> configProvider) {
    return new BillingAccessFactory(module, userSessionApiServiceProvider, configProvider);
  }

  /**
   * Static so a caller can build one without a factory instance.
   */
  public static ServiceSearchPresenter provideBillingAccess(
      ServiceModule instance, UserSessionApiService userSessionApiService, CacheManager config) {
    return i_2.e(instance.provideBillingAccess(userSessionApiService, config));
  }
}
