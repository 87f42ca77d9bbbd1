/*
 * Produces a DetailPresenter by resolving a UserSessionApiService and a CacheManager from stored
 * providers and passing them to ServiceModule.provideReferralAccess. The constructor and create
 * store references only; resolution happens in get, on every call.
 */
package app.di.providers;

import app.presenter5.DetailPresenter;
import app.repo.CacheManager;
import com.rennevo.network.UserSessionApiService;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReferralAccessFactory implements Factory<DetailPresenter> {
  private final ServiceModule module;

  private final Provider<UserSessionApiService> userSessionApiServiceProvider;

  private final Provider<CacheManager> configProvider;

  public ReferralAccessFactory(
      ServiceModule module,
      Provider<UserSessionApiService> userSessionApiServiceProvider,
      Provider<CacheManager> configProvider) {
    this.module = module;
    this.userSessionApiServiceProvider = userSessionApiServiceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public DetailPresenter get() {
    // The session service is fetched before the cache manager; if either provider throws,
    // provideReferralAccess is never invoked.
    return provideReferralAccess(
        module, userSessionApiServiceProvider.get(), configProvider.get());
  }

  public static ReferralAccessFactory create(
      ServiceModule module,
      Provider<UserSessionApiService> userSessionApiServiceProvider,
      Provider<CacheManager> configProvider) {
    return new ReferralAccessFactory(module, userSessionApiServiceProvider, configProvider);
  }

  public static DetailPresenter provideReferralAccess(
      ServiceModule instance, UserSessionApiService userSessionApiService, CacheManager config) {
    // Usable without a factory when both objects are at hand; a null from the module makes
    // checkNotNullFromProvides throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideReferralAccess(userSessionApiService, config));
  }
}
