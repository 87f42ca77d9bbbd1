package app.di.providers;

import app.repo.CacheManager;
import com.rennevo.network.UserSessionApiService;
import iw.a_2;
import profile.ProfilePresenter;
import su.e_2;
import su.i_2;

/**
 * Supplies a ProfilePresenter from module.provideHospitalAccess, fed by the two providers stored
 * at construction.
 */
public final class AppModule_ProvideHospitalAccessFactory implements e_2<ProfilePresenter> {
  private final AppModule module;

  private final a_2<UserSessionApiService> apiServiceProvider;

  private final a_2<CacheManager> sessionManagerProvider;

  public AppModule_ProvideHospitalAccessFactory(
      AppModule module,
      a_2<UserSessionApiService> apiServiceProvider,
      a_2<CacheManager> sessionManagerProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static AppModule_ProvideHospitalAccessFactory create(
      AppModule module,
      a_2<UserSessionApiService> apiServiceProvider,
      a_2<CacheManager> sessionManagerProvider) {
    return new AppModule_ProvideHospitalAccessFactory(module, apiServiceProvider, sessionManagerProvider);
  }

  /**
   * Static, so code holding both dependencies can skip the factory; the output passes through
   * i_2.e.
   */
  public static ProfilePresenter provide(AppModule module, UserSessionApiService apiService, CacheManager sessionManager) {
    return i_2.e(module.provideHospitalAccess(apiService, sessionManager));
  }

  @Override
  public ProfilePresenter get() {
    return provide(module, apiServiceProvider.get(), sessionManagerProvider.get());
  }
}
