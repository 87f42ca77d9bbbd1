/*
 * Supplies a Presenter on request by resolving a UserSessionApiService and a CacheManager from
 * their providers and passing both to ServiceModule.provideAddressAccess. The constructor and
 * create only store the module and providers, and no result is cached between calls.
 */
package app.di.providers;

import app.presenter4.Presenter;
import app.repo.CacheManager;
import com.rennevo.network.UserSessionApiService;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddressAccessFactory implements Factory<Presenter> {
  private final ServiceModule module;

  private final Provider<UserSessionApiService> userSessionApiServiceProvider;

  private final Provider<CacheManager> configProvider;

  public AddressAccessFactory(
      ServiceModule module,
      Provider<UserSessionApiService> userSessionApiServiceProvider,
      Provider<CacheManager> configProvider) {
    this.module = module;
    this.userSessionApiServiceProvider = userSessionApiServiceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public Presenter get() {
    // Java evaluates these arguments left to right, so the session service provider runs before
    // the cache provider, and every get call repeats both lookups.
    return provideAddressAccess(module, userSessionApiServiceProvider.get(), configProvider.get());
  }

  public static AddressAccessFactory create(
      ServiceModule module,
      Provider<UserSessionApiService> userSessionApiServiceProvider,
      Provider<CacheManager> configProvider) {
    return new AddressAccessFactory(module, userSessionApiServiceProvider, configProvider);
  }

  public static Presenter provideAddressAccess(
      ServiceModule instance, UserSessionApiService userSessionApiService, CacheManager config) {
    // The module's result is returned as is when non-null; a null from provideAddressAccess makes
    // checkNotNullFromProvides throw NullPointerException, so callers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideAddressAccess(userSessionApiService, config));
  }
}
