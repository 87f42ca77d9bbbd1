/*
 * Creates a ProfilePresenter by fetching a UserSessionApiService and a CacheManager from their
 * providers and handing them to ServiceModule.provideOrderAccess. Construction resolves nothing,
 * and each get call repeats the lookups without caching.
 */
package app.di.providers;

import app.booking.mvp.ProfilePresenter;
import app.repo.CacheManager;
import com.rennevo.network.UserSessionApiService;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderAccessFactory implements Factory<ProfilePresenter> {
  private final ServiceModule module;

  private final Provider<UserSessionApiService> userSessionApiServiceProvider;

  private final Provider<CacheManager> configProvider;

  public OrderAccessFactory(
      ServiceModule module,
      Provider<UserSessionApiService> userSessionApiServiceProvider,
      Provider<CacheManager> configProvider) {
    this.module = module;
    this.userSessionApiServiceProvider = userSessionApiServiceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public ProfilePresenter get() {
    // Providers are called in argument order, session service then cache manager, before
    // delegating to the static method below.
    return provideOrderAccess(module, userSessionApiServiceProvider.get(), configProvider.get());
  }

  public static OrderAccessFactory create(
      ServiceModule module,
      Provider<UserSessionApiService> userSessionApiServiceProvider,
      Provider<CacheManager> configProvider) {
    return new OrderAccessFactory(module, userSessionApiServiceProvider, configProvider);
  }

  public static ProfilePresenter provideOrderAccess(
      ServiceModule instance, UserSessionApiService userSessionApiService, CacheManager config) {
    // A null return from provideOrderAccess is rejected with NullPointerException by
    // checkNotNullFromProvides, so this method never yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideOrderAccess(userSessionApiService, config));
  }
}
