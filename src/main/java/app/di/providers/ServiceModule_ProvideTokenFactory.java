/*
 * Supplies ProgressPresenter through ServiceModule.provideTokenStore, which returns a new
 * FormSectionsPresenter built from the session service and cache that get() draws from their
 * providers.
 */
package app.di.providers;

import app.presentation.ProgressPresenter;
import app.repo.CacheManager;
import com.rennevo.network.UserSessionApiService;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceModule_ProvideTokenFactory
    implements Factory<ProgressPresenter> {

  private final ServiceModule module;
  private final Provider<UserSessionApiService> userSessionApiProvider;
  private final Provider<CacheManager> cacheManagerProvider;

  public ServiceModule_ProvideTokenFactory(ServiceModule module,
      Provider<UserSessionApiService> userSessionApiProvider,
      Provider<CacheManager> cacheManagerProvider) {
    this.module = module;
    this.userSessionApiProvider = userSessionApiProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  /**
   * Both providers are queried on every call; this factory caches nothing.
   */
  @Override
  public ProgressPresenter get() {
    return provideTokenStoreInstance(module, userSessionApiProvider.get(),
        cacheManagerProvider.get());
  }

  /**
   * Only wraps the constructor; nothing is built until get() runs.
   */
  public static ServiceModule_ProvideTokenFactory create(ServiceModule module,
      Provider<UserSessionApiService> userSessionApiProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new ServiceModule_ProvideTokenFactory(module, userSessionApiProvider,
        cacheManagerProvider);
  }

  /**
   * Static path usable without a factory; a null result from provideTokenStore throws a
   * NullPointerException.
   */
  public static ProgressPresenter provideTokenStoreInstance(
      ServiceModule instance, UserSessionApiService userSessionApi, CacheManager cacheManager) {
    return Preconditions
        .checkNotNullFromProvides(instance.provideTokenStore(userSessionApi, cacheManager));
  }
}
