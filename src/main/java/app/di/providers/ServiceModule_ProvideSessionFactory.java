/*
 * Supplies ReferralPresenter through ServiceModule.provideSessionLoader, which builds an
 * ErrorAwarePresenter from the session service and cache drawn on each get().
 */
package app.di.providers;

import appointment.mvp.ReferralPresenter;
import app.repo.CacheManager;
import com.rennevo.network.UserSessionApiService;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceModule_ProvideSessionFactory
    implements Factory<ReferralPresenter> {

  private final ServiceModule module;
  private final Provider<UserSessionApiService> userSessionApiProvider;
  private final Provider<CacheManager> cacheManagerProvider;

  public ServiceModule_ProvideSessionFactory(ServiceModule module,
      Provider<UserSessionApiService> userSessionApiProvider,
      Provider<CacheManager> cacheManagerProvider) {
    this.module = module;
    this.userSessionApiProvider = userSessionApiProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  /**
   * Both providers are queried on every call, so no presenter is reused.
   */
  @Override
  public ReferralPresenter get() {
    return provideSessionLoaderInstance(module, userSessionApiProvider.get(),
        cacheManagerProvider.get());
  }

  /**
   * Only wraps the constructor; no dependency is fetched here.
   */
  public static ServiceModule_ProvideSessionFactory create(
      ServiceModule module, Provider<UserSessionApiService> userSessionApiProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new ServiceModule_ProvideSessionFactory(module, userSessionApiProvider,
        cacheManagerProvider);
  }

  /**
   * Static path usable without a factory; a null result from provideSessionLoader throws a
   * NullPointerException.
   */
  public static ReferralPresenter provideSessionLoaderInstance(
      ServiceModule instance, UserSessionApiService userSessionApi, CacheManager cacheManager) {
    return Preconditions
        .checkNotNullFromProvides(instance.provideSessionLoader(userSessionApi, cacheManager));
  }
}
