/*
 * Yields an AppointmentConfirmPresenter by pulling a UserSessionApiService and a CacheManager from
 * their providers and passing both to ServiceModule.provideUserStore. Construction stores
 * references only; every get call repeats the lookups and the module call.
 */
package app.di.providers;

import app.repo.CacheManager;
import appointment.mvp.AppointmentConfirmPresenter;
import com.rennevo.network.UserSessionApiService;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserStoreFactory implements Factory<AppointmentConfirmPresenter> {
  private final ServiceModule module;

  private final Provider<UserSessionApiService> userSessionApiServiceProvider;

  private final Provider<CacheManager> configProvider;

  public UserStoreFactory(
      ServiceModule module,
      Provider<UserSessionApiService> userSessionApiServiceProvider,
      Provider<CacheManager> configProvider) {
    this.module = module;
    this.userSessionApiServiceProvider = userSessionApiServiceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public AppointmentConfirmPresenter get() {
    // Java evaluates the arguments left to right, so the session service provider runs first, then
    // the cache provider, each time get is called.
    return provideUserStore(module, userSessionApiServiceProvider.get(), configProvider.get());
  }

  public static UserStoreFactory create(
      ServiceModule module,
      Provider<UserSessionApiService> userSessionApiServiceProvider,
      Provider<CacheManager> configProvider) {
    return new UserStoreFactory(module, userSessionApiServiceProvider, configProvider);
  }

  public static AppointmentConfirmPresenter provideUserStore(
      ServiceModule instance, UserSessionApiService userSessionApiService, CacheManager config) {
    // A null from provideUserStore is turned into a NullPointerException by
    // checkNotNullFromProvides, so callers always receive a non-null presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideUserStore(userSessionApiService, config));
  }
}
