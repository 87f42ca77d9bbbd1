/*
 * Produces a ValueLookupPresenter by fetching a UserSessionApiService and a CacheManager from
 * their providers and passing both to ServiceModule.provideInsuranceAccess. The constructor and
 * create only keep references; all resolution happens in get, on every call, with nothing cached
 * here.
 */
package app.di.providers;

import app.presenter5.ValueLookupPresenter;
import app.repo.CacheManager;
import com.rennevo.network.UserSessionApiService;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InsuranceAccessFactory implements Factory<ValueLookupPresenter> {
  private final ServiceModule module;

  private final Provider<UserSessionApiService> userSessionApiServiceProvider;

  private final Provider<CacheManager> configProvider;

  public InsuranceAccessFactory(
      ServiceModule module,
      Provider<UserSessionApiService> userSessionApiServiceProvider,
      Provider<CacheManager> configProvider) {
    this.module = module;
    this.userSessionApiServiceProvider = userSessionApiServiceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public ValueLookupPresenter get() {
    // Both providers are called each time, session service before cache manager; if either throws,
    // provideInsuranceAccess is not reached.
    return provideInsuranceAccess(module, userSessionApiServiceProvider.get(), configProvider.get());
  }

  public static InsuranceAccessFactory create(
      ServiceModule module,
      Provider<UserSessionApiService> userSessionApiServiceProvider,
      Provider<CacheManager> configProvider) {
    return new InsuranceAccessFactory(module, userSessionApiServiceProvider, configProvider);
  }

  public static ValueLookupPresenter provideInsuranceAccess(
      ServiceModule instance, UserSessionApiService userSessionApiService, CacheManager config) {
    // A null from the module method is turned into a NullPointerException by
    // checkNotNullFromProvides, so a returned ValueLookupPresenter is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideInsuranceAccess(userSessionApiService, config));
  }
}
