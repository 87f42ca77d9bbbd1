/*
 * Supplies UploadPresenter through ServiceModule.provideRecordAccess, so get() returns an
 * AccountPresenter built from the session service and cache. ServiceModule_ProvideSettingsFactory
 * supplies the same type as a FileListPresenter, so swapping the two factories changes the
 * concrete class.
 */
package app.di.providers;

import app.presenter5.UploadPresenter;
import app.repo.CacheManager;
import com.rennevo.network.UserSessionApiService;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceModule_ProvideProfileFactory implements Factory<UploadPresenter> {

  private final ServiceModule module;
  private final Provider<UserSessionApiService> userSessionApiProvider;
  private final Provider<CacheManager> cacheManagerProvider;

  public ServiceModule_ProvideProfileFactory(ServiceModule module,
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
    return provideRecordAccessInstance(module, userSessionApiProvider.get(),
        cacheManagerProvider.get());
  }

  public static ServiceModule_ProvideProfileFactory create(ServiceModule module,
      Provider<UserSessionApiService> userSessionApiProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new ServiceModule_ProvideProfileFactory(module, userSessionApiProvider,
        cacheManagerProvider);
  }

  /**
   * Static path shared with get(); a null result from provideRecordAccess throws a
   * NullPointerException.
   */
  public static UploadPresenter provideRecordAccessInstance(ServiceModule instance,
      UserSessionApiService userSessionApi, CacheManager cacheManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideRecordAccess(userSessionApi, cacheManager));
  }
}
