package app.di.providers;

import app.presenter5.RefreshPresenter;
import app.repo.CacheManager;
import com.rennevo.network.UserSessionApiService;
import iw.a_2;
import su.e_2;
import su.i_2;

/**
 * Builds a RefreshPresenter through ServiceModule.provideVitalsAccess. Only the a_2 fields are
 * stored, so nothing is built before get().
 */
public final class VitalsAccessFactory implements e_2<RefreshPresenter> {
  private final ServiceModule module;

  private final a_2<UserSessionApiService> userSessionApiServiceProvider;

  private final a_2<CacheManager> configProvider;

  public VitalsAccessFactory(
      ServiceModule module,
      a_2<UserSessionApiService> userSessionApiServiceProvider,
      a_2<CacheManager> configProvider) {
    this.module = module;
    this.userSessionApiServiceProvider = userSessionApiServiceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public RefreshPresenter get() {
    // Both a_2 fields are read again on every call, session service first. No result is cached
    // here.
    return provideVitalsAccess(module, userSessionApiServiceProvider.get(), configProvider.get());
  }

  public static VitalsAccessFactory create(
      ServiceModule module,
      a_2<UserSessionApiService> userSessionApiServiceProvider,
      a_2<CacheManager> configProvider) {
    return new VitalsAccessFactory(module, userSessionApiServiceProvider, configProvider);
  }

  public static RefreshPresenter provideVitalsAccess(
      ServiceModule instance, UserSessionApiService userSessionApiService, CacheManager config) {
    return i_2.e(instance.provideVitalsAccess(userSessionApiService, config));
  }
}
