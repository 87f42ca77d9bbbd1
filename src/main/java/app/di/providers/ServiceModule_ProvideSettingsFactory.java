package app.di.providers;

import app.presenter5.UploadPresenter;
import app.repo.CacheManager;
import com.rennevo.network.UserSessionApiService;
import iw.a_2;
import su.e_2;
import su.i_2;

/**
 * Supplies UploadPresenter through provideProfileLoader, giving a FileListPresenter.
 * ServiceModule_ProvideProfileFactory returns the same type as an AccountPresenter.
 */
public final class ServiceModule_ProvideSettingsFactory implements e_2<UploadPresenter> {

  private final ServiceModule module;
  private final a_2<UserSessionApiService> userSessionApiProvider;
  private final a_2<CacheManager> cacheManagerProvider;

  public ServiceModule_ProvideSettingsFactory(ServiceModule module,
      a_2<UserSessionApiService> userSessionApiProvider,
      a_2<CacheManager> cacheManagerProvider) {
    this.module = module;
    this.userSessionApiProvider = userSessionApiProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public UploadPresenter get() {
    // Both dependencies are fetched on every call, and a new FileListPresenter is built each time.
    return provideProfileLoaderInstance(module, userSessionApiProvider.get(),
        cacheManagerProvider.get());
  }

  public static ServiceModule_ProvideSettingsFactory create(
      ServiceModule module, a_2<UserSessionApiService> userSessionApiProvider,
      a_2<CacheManager> cacheManagerProvider) {
    return new ServiceModule_ProvideSettingsFactory(module, userSessionApiProvider,
        cacheManagerProvider);
  }

  public static UploadPresenter provideProfileLoaderInstance(ServiceModule instance,
      UserSessionApiService userSessionApi, CacheManager cacheManager) {
    return i_2
        .e(instance.provideProfileLoader(userSessionApi, cacheManager));
  }
}
