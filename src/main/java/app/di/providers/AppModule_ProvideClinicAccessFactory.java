package app.di.providers;

import app.presenter.patient.BaseMedicationPresenter;
import app.repo.CacheManager;
import com.rennevo.network.UserSessionApiService;
import iw.a_2;
import su.e_2;
import su.i_2;

/**
 * Supplies a BaseMedicationPresenter from module.provideClinicAccess, fed by the two providers
 * stored at construction.
 */
public final class AppModule_ProvideClinicAccessFactory implements e_2<BaseMedicationPresenter> {
  private final AppModule module;

  private final a_2<UserSessionApiService> apiServiceProvider;

  private final a_2<CacheManager> sessionManagerProvider;

  public AppModule_ProvideClinicAccessFactory(
      AppModule module,
      a_2<UserSessionApiService> apiServiceProvider,
      a_2<CacheManager> sessionManagerProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static AppModule_ProvideClinicAccessFactory create(
      AppModule module,
      a_2<UserSessionApiService> apiServiceProvider,
      a_2<CacheManager> sessionManagerProvider) {
    return new AppModule_ProvideClinicAccessFactory(module, apiServiceProvider, sessionManagerProvider);
  }

  /**
   * Static, so code holding both dependencies can skip the factory; the output passes through
   * i_2.e.
   */
  public static BaseMedicationPresenter provide(AppModule module, UserSessionApiService apiService, CacheManager sessionManager) {
    return i_2.e(module.provideClinicAccess(apiService, sessionManager));
  }

  @Override
  public BaseMedicationPresenter get() {
    return provide(module, apiServiceProvider.get(), sessionManagerProvider.get());
  }
}
