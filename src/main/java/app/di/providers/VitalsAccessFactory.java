/*
 * Builds a RefreshPresenter by resolving a UserSessionApiService and a CacheManager from stored
 * providers and handing them to ServiceModule.provideVitalsAccess. No lookup happens at
 * construction, and each get call resolves both again, with nothing cached in this class.
 */
package app.di.providers;

import app.presenter5.RefreshPresenter;
import app.repo.CacheManager;
import com.rennevo.network.UserSessionApiService;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VitalsAccessFactory implements Factory<RefreshPresenter> {
  private final ServiceModule module;

  private final Provider<UserSessionApiService> userSessionApiServiceProvider;

  private final Provider<CacheManager> configProvider;

  public VitalsAccessFactory(
      ServiceModule module,
      Provider<UserSessionApiService> userSessionApiServiceProvider,
      Provider<CacheManager> configProvider) {
    this.module = module;
    this.userSessionApiServiceProvider = userSessionApiServiceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public RefreshPresenter get() {
    // The session service is obtained before the cache manager; an exception from either provider
    // prevents provideVitalsAccess from running.
    return provideVitalsAccess(module, userSessionApiServiceProvider.get(), configProvider.get());
  }

  public static VitalsAccessFactory create(
      ServiceModule module,
      Provider<UserSessionApiService> userSessionApiServiceProvider,
      Provider<CacheManager> configProvider) {
    return new VitalsAccessFactory(module, userSessionApiServiceProvider, configProvider);
  }

  public static RefreshPresenter provideVitalsAccess(
      ServiceModule instance, UserSessionApiService userSessionApiService, CacheManager config) {
    // Usable directly with resolved objects; checkNotNullFromProvides returns a non-null result as
    // is and throws NullPointerException on null.
    return Preconditions.checkNotNullFromProvides(instance.provideVitalsAccess(userSessionApiService, config));
  }
}
