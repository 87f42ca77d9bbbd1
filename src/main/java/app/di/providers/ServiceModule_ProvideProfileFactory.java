package app.di.providers;

import app.presenter5.UploadPresenter;
import app.repo.CacheManager;
import com.rennevo.network.UserSessionApiService;
import iw.a_2;
import su.e_2;
import su.i_2;

/**
 * Supplies UploadPresenter through provideRecordAccess, giving an AccountPresenter.
 * ServiceModule_ProvideSettingsFactory supplies the same type through provideProfileLoader as a
 * FileListPresenter.
 */
public final class ServiceModule_ProvideProfileFactory implements e_2<UploadPresenter> {

  private final ServiceModule module;
  private final a_2<UserSessionApiService> userSessionApiProvider;
  private final a_2<CacheManager> cacheManagerProvider;

  public ServiceModule_ProvideProfileFactory(ServiceModule module,
      a_2<UserSessionApiService> userSessionApiProvider,
      a_2<CacheManager> cacheManagerProvider) {
    this.module = module;
    this.userSessionApiProvider = userSessionApiProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public UploadPresenter get() {
    // Both dependencies are fetched on every call, so each call yields a new AccountPresenter.
    return provideRecordAccessInstance(module, userSessionApiProvider.get(),
        cacheManagerProvider.get());
  }

  public static ServiceModule_ProvideProfileFactory create(ServiceModule module,
      a_2<UserSessionApiService> userSessionApiProvider,
      a_2<CacheManager> cacheManagerProvider) {
    return new ServiceModule_ProvideProfileFactory(module, userSessionApiProvider,
        cacheManagerProvider);
  }

  public static UploadPresenter provideRecordAccessInstance(ServiceModule instance,
      UserSessionApiService userSessionApi, CacheManager cacheManager) {
    return i_2.e(instance.provideRecordAccess(userSessionApi, cacheManager));
  }
}
