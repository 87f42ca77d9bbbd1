/*
 * Yields a DocumentPresenter by asking its providers for a UserSessionApiService and a
 * CacheManager and forwarding them to ServiceModule.provideAppointmentAccess. The stored providers
 * are not called until get runs, and this class keeps no copy of what it returns.
 */
package app.di.providers;

import app.presenter5.DocumentPresenter;
import app.repo.CacheManager;
import com.rennevo.network.UserSessionApiService;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppointmentAccessFactory implements Factory<DocumentPresenter> {
  private final ServiceModule module;

  private final Provider<UserSessionApiService> userSessionApiServiceProvider;

  private final Provider<CacheManager> configProvider;

  public AppointmentAccessFactory(
      ServiceModule module,
      Provider<UserSessionApiService> userSessionApiServiceProvider,
      Provider<CacheManager> configProvider) {
    this.module = module;
    this.userSessionApiServiceProvider = userSessionApiServiceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public DocumentPresenter get() {
    // Both providers are queried on each call, session service before cache manager, because Java
    // evaluates method arguments from left to right.
    return provideAppointmentAccess(module, userSessionApiServiceProvider.get(), configProvider.get());
  }

  public static AppointmentAccessFactory create(
      ServiceModule module,
      Provider<UserSessionApiService> userSessionApiServiceProvider,
      Provider<CacheManager> configProvider) {
    return new AppointmentAccessFactory(module, userSessionApiServiceProvider, configProvider);
  }

  public static DocumentPresenter provideAppointmentAccess(
      ServiceModule instance, UserSessionApiService userSessionApiService, CacheManager config) {
    // checkNotNullFromProvides passes a non-null module result straight through and throws
    // NullPointerException on null, so a DocumentPresenter from here is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideAppointmentAccess(userSessionApiService, config));
  }
}
