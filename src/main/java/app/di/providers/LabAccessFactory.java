package app.di.providers;

import app.presenter5.FileSelectPresenter;
import app.repo.CacheManager;
import com.rennevo.network.UserSessionApiService;
import iw.a_2;
import su.e_2;
import su.i_2;

/**
 * Builds a FileSelectPresenter through ServiceModule.provideLabAccess. Only the a_2 fields are
 * held, so nothing is built before get().
 */
public final class LabAccessFactory implements e_2<FileSelectPresenter> {
  private final ServiceModule module;

  private final a_2<UserSessionApiService> userSessionApiServiceProvider;

  private final a_2<CacheManager> configProvider;

  public LabAccessFactory(
      ServiceModule module,
      a_2<UserSessionApiService> userSessionApiServiceProvider,
      a_2<CacheManager> configProvider) {
    this.module = module;
    this.userSessionApiServiceProvider = userSessionApiServiceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public FileSelectPresenter get() {
    // Both a_2 fields are read on every call, session service first. This factory caches no
    // result.
    return provideLabAccess(module, userSessionApiServiceProvider.get(), configProvider.get());
  }

  public static LabAccessFactory create(
      ServiceModule module,
      a_2<UserSessionApiService> userSessionApiServiceProvider,
      a_2<CacheManager> configProvider) {
    return new LabAccessFactory(module, userSessionApiServiceProvider, configProvider);
  }

  public static FileSelectPresenter provideLabAccess(
      ServiceModule instance, UserSessionApiService userSessionApiService, CacheManager config) {
    return i_2.e(instance.provideLabAccess(userSessionApiService, config));
  }
}
