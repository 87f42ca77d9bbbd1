/*
 * Supplies UploadPresenter through ServiceModule.provideProfileLoader, so its results are
 * FileListPresenter instances. ServiceModule_ProvideProfileFactory yields the same type as an
 * AccountPresenter, so the factory chosen decides the concrete class.
 */
package app.di.providers;

import app.presenter5.UploadPresenter;
import app.repo.CacheManager;
import com.rennevo.network.UserSessionApiService;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceModule_ProvideSettingsFactory implements Factory<UploadPresenter> {

  private final ServiceModule module;
  private final Provider<UserSessionApiService> userSessionApiProvider;
  private final Provider<CacheManager> cacheManagerProvider;

  public ServiceModule_ProvideSettingsFactory(ServiceModule module,
      Provider<UserSessionApiService> userSessionApiProvider,
      Provider<CacheManager> cacheManagerProvider) {
    this.module = module;
    this.userSessionApiProvider = userSessionApiProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  /**
   * Providers are read on each call, so each get() builds a new presenter.
   */
  @Override
  public UploadPresenter get() {
    return provideProfileLoaderInstance(module, userSessionApiProvider.get(),
        cacheManagerProvider.get());
  }

  public static ServiceModule_ProvideSettingsFactory create(
      ServiceModule module, Provider<UserSessionApiService> userSessionApiProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new ServiceModule_ProvideSettingsFactory(module, userSessionApiProvider,
        cacheManagerProvider);
  }

  /**
   * Static path shared with get(); a null result from provideProfileLoader throws a
   * NullPointerException.
   */
  public static UploadPresenter provideProfileLoaderInstance(ServiceModule instance,
      UserSessionApiService userSessionApi, CacheManager cacheManager) {
    return Preconditions
        .checkNotNullFromProvides(instance.provideProfileLoader(userSessionApi, cacheManager));
  }
}
