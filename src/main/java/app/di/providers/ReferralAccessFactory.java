package app.di.providers;

import app.presenter5.DetailPresenter;
import app.repo.CacheManager;
import com.rennevo.network.UserSessionApiService;
import iw.a_2;
import su.e_2;
import su.i_2;

/**
 * Builds an app.presenter5 DetailPresenter through provideReferralAccess from a session API
 * service and a CacheManager.
 */
public final class ReferralAccessFactory implements e_2<DetailPresenter> {
  private final ServiceModule module;

  private final a_2<UserSessionApiService> userSessionApiServiceProvider;

  private final a_2<CacheManager> configProvider;

  public ReferralAccessFactory(
      ServiceModule module,
      a_2<UserSessionApiService> userSessionApiServiceProvider,
      a_2<CacheManager> configProvider) {
    this.module = module;
    this.userSessionApiServiceProvider = userSessionApiServiceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public DetailPresenter get() {
    // Each call fetches the session service, then the CacheManager, and passes both straight to
    // the module. Nothing is kept between calls.
    return provideReferralAccess(
        module, userSessionApiServiceProvider.get(), configProvider.get());
  }

  public static ReferralAccessFactory create(
      ServiceModule module,
      a_2<UserSessionApiService> userSessionApiServiceProvider,
      a_2<CacheManager> configProvider) {
    return new ReferralAccessFactory(module, userSessionApiServiceProvider, configProvider);
  }

  public static DetailPresenter provideReferralAccess(
      ServiceModule instance, UserSessionApiService userSessionApiService, CacheManager config) {
    return i_2.e(instance.provideReferralAccess(userSessionApiService, config));
  }
}
