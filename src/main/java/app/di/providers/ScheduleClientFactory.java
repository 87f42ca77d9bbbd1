/*
 * Builds an AbstractDetailsPresenter by resolving a UserSessionApiService and a CacheManager from
 * stored providers and passing them to ServiceModule.provideScheduleClient. Construction stores
 * references only; each get call performs both lookups and the module call, with no instance kept
 * here.
 */
package app.di.providers;

import app.presenter.patient.AbstractDetailsPresenter;
import app.repo.CacheManager;
import com.rennevo.network.UserSessionApiService;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScheduleClientFactory implements Factory<AbstractDetailsPresenter> {
  private final ServiceModule module;

  private final Provider<UserSessionApiService> userSessionApiServiceProvider;

  private final Provider<CacheManager> configProvider;

  public ScheduleClientFactory(
      ServiceModule module,
      Provider<UserSessionApiService> userSessionApiServiceProvider,
      Provider<CacheManager> configProvider) {
    this.module = module;
    this.userSessionApiServiceProvider = userSessionApiServiceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public AbstractDetailsPresenter get() {
    // Session service is resolved before the cache manager because arguments are evaluated left to
    // right; a provider exception prevents the module call.
    return provideScheduleClient(
        module, userSessionApiServiceProvider.get(), configProvider.get());
  }

  public static ScheduleClientFactory create(
      ServiceModule module,
      Provider<UserSessionApiService> userSessionApiServiceProvider,
      Provider<CacheManager> configProvider) {
    return new ScheduleClientFactory(module, userSessionApiServiceProvider, configProvider);
  }

  public static AbstractDetailsPresenter provideScheduleClient(
      ServiceModule instance, UserSessionApiService userSessionApiService, CacheManager config) {
    // Returns the module's value when non-null; if provideScheduleClient returns null,
    // checkNotNullFromProvides throws NullPointerException instead.
    return Preconditions.checkNotNullFromProvides(instance.provideScheduleClient(userSessionApiService, config));
  }
}
