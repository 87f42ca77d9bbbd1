/*
 * Produces a ServiceSearchPresenter by resolving a UserSessionApiService and a CacheManager from
 * providers and passing them to ServiceModule.provideBillingAccess. Construction only stores
 * references, and nothing is kept between get calls, so each call asks the module afresh.
 */
package app.di.providers;

import app.booking.mvp.ServiceSearchPresenter;
import app.repo.CacheManager;
import com.rennevo.network.UserSessionApiService;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BillingAccessFactory implements Factory<ServiceSearchPresenter> {
  private final ServiceModule module;

  private final Provider<UserSessionApiService> userSessionApiServiceProvider;

  private final Provider<CacheManager> configProvider;

  public BillingAccessFactory(
      ServiceModule module,
      Provider<UserSessionApiService> userSessionApiServiceProvider,
      Provider<CacheManager> configProvider) {
    this.module = module;
    this.userSessionApiServiceProvider = userSessionApiServiceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public ServiceSearchPresenter get() {
    // Session service is fetched before the cache manager because arguments are evaluated left to
    // right; a provider failure prevents the module call.
    return provideBillingAccess(module, userSessionApiServiceProvider.get(), configProvider.get());
  }

  public static BillingAccessFactory create(
      ServiceModule module,
      Provider<UserSessionApiService> userSessionApiServiceProvider,
      Provider<CacheManager> configProvider) {
    return new BillingAccessFactory(module, userSessionApiServiceProvider, configProvider);
  }

  public static ServiceSearchPresenter provideBillingAccess(
      ServiceModule instance, UserSessionApiService userSessionApiService, CacheManager config) {
    // Returns the module's non-null result unchanged; if provideBillingAccess returns null,
    // checkNotNullFromProvides throws NullPointerException instead of passing null on.
    return Preconditions.checkNotNullFromProvides(instance.provideBillingAccess(userSessionApiService, config));
  }
}
