package app.di.providers;

import appointment.mvp.ReferralPresenter;
import app.repo.CacheManager;
import com.rennevo.network.UserSessionApiService;
import iw.a_2;
import su.e_2;
import su.i_2;

/**
 * Supplies ReferralPresenter through provideSessionLoader, so callers receive an
 * ErrorAwarePresenter.
 */
public final class ServiceModule_ProvideSessionFactory
    implements e_2<ReferralPresenter> {

  private final ServiceModule module;
  private final a_2<UserSessionApiService> userSessionApiProvider;
  private final a_2<CacheManager> cacheManagerProvider;

  public ServiceModule_ProvideSessionFactory(ServiceModule module,
      a_2<UserSessionApiService> userSessionApiProvider,
      a_2<CacheManager> cacheManagerProvider) {
    this.module = module;
    this.userSessionApiProvider = userSessionApiProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public ReferralPresenter get() {
    // Both dependencies are fetched per call, session service first. A new presenter is built each
    // time.
    return provideSessionLoaderInstance(module, userSessionApiProvider.get(),
        cacheManagerProvider.get());
  }

  public static ServiceModule_ProvideSessionFactory create(
      ServiceModule module, a_2<UserSessionApiService> userSessionApiProvider,
      a_2<CacheManager> cacheManagerProvider) {
    return new ServiceModule_ProvideSessionFactory(module, userSessionApiProvider,
        cacheManagerProvider);
  }

  /**
   * Static form for callers holding resolved dependencies. A null module fails here with a
   * NullPointerException.
   */
  public static ReferralPresenter provideSessionLoaderInstance(
      ServiceModule instance, UserSessionApiService userSessionApi, CacheManager cacheManager) {
    return i_2
        .e(instance.provideSessionLoader(userSessionApi, cacheManager));
  }
}
