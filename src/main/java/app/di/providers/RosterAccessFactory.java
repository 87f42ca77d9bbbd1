/*
 * Supplies a ServicePresenter by pulling a UserSessionApiService and a CacheManager from providers
 * and passing them to ServiceModule.provideRosterAccess. No lookup happens at construction, and
 * each get call resolves both dependencies and calls the module again.
 */
package app.di.providers;

import app.repo.CacheManager;
import app.view.booking.ServicePresenter;
import com.rennevo.network.UserSessionApiService;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RosterAccessFactory implements Factory<ServicePresenter> {
  private final ServiceModule module;

  private final Provider<UserSessionApiService> userSessionApiServiceProvider;

  private final Provider<CacheManager> configProvider;

  public RosterAccessFactory(
      ServiceModule module,
      Provider<UserSessionApiService> userSessionApiServiceProvider,
      Provider<CacheManager> configProvider) {
    this.module = module;
    this.userSessionApiServiceProvider = userSessionApiServiceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public ServicePresenter get() {
    // Argument evaluation runs left to right, so the session service provider is invoked first and
    // the cache provider second.
    return provideRosterAccess(module, userSessionApiServiceProvider.get(), configProvider.get());
  }

  public static RosterAccessFactory create(
      ServiceModule module,
      Provider<UserSessionApiService> userSessionApiServiceProvider,
      Provider<CacheManager> configProvider) {
    return new RosterAccessFactory(module, userSessionApiServiceProvider, configProvider);
  }

  public static ServicePresenter provideRosterAccess(
      ServiceModule instance, UserSessionApiService userSessionApiService, CacheManager config) {
    // checkNotNullFromProvides passes a non-null result through and throws NullPointerException
    // when provideRosterAccess returns null, keeping null away from callers.
    return Preconditions.checkNotNullFromProvides(instance.provideRosterAccess(userSessionApiService, config));
  }
}
