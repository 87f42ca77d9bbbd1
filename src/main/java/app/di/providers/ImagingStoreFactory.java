/*
 * Creates an AllergiesPresenter by resolving a UserSessionApiService and a CacheManager from
 * stored providers and handing them to ServiceModule.provideImagingStore. No dependency is looked
 * up during construction, and each get call performs the lookups and module call anew.
 */
package app.di.providers;

import app.repo.CacheManager;
import com.rennevo.network.UserSessionApiService;
import javax.inject.Provider;
import presenters.AllergiesPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImagingStoreFactory implements Factory<AllergiesPresenter> {
  private final ServiceModule module;

  private final Provider<UserSessionApiService> userSessionApiServiceProvider;

  private final Provider<CacheManager> configProvider;

  public ImagingStoreFactory(
      ServiceModule module,
      Provider<UserSessionApiService> userSessionApiServiceProvider,
      Provider<CacheManager> configProvider) {
    this.module = module;
    this.userSessionApiServiceProvider = userSessionApiServiceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public AllergiesPresenter get() {
    // The session service is obtained first and the cache manager second, since Java evaluates
    // arguments in left-to-right order.
    return provideImagingStore(module, userSessionApiServiceProvider.get(), configProvider.get());
  }

  public static ImagingStoreFactory create(
      ServiceModule module,
      Provider<UserSessionApiService> userSessionApiServiceProvider,
      Provider<CacheManager> configProvider) {
    return new ImagingStoreFactory(module, userSessionApiServiceProvider, configProvider);
  }

  public static AllergiesPresenter provideImagingStore(
      ServiceModule instance, UserSessionApiService userSessionApiService, CacheManager config) {
    // checkNotNullFromProvides returns the module's result when non-null and throws
    // NullPointerException otherwise, so null never escapes this method.
    return Preconditions.checkNotNullFromProvides(instance.provideImagingStore(userSessionApiService, config));
  }
}
