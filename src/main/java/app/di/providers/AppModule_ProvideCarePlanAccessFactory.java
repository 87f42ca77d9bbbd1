package app.di.providers;

import app.repo.CacheManager;
import app.view.booking.SummaryPresenter;
import com.rennevo.network.UserSessionApiService;
import iw.a_2;
import su.e_2;
import su.i_2;

/**
 * Supplies a SummaryPresenter from module.provideCarePlanAccess, fed by the two providers kept
 * from construction.
 */
public final class AppModule_ProvideCarePlanAccessFactory implements e_2<SummaryPresenter> {
  private final AppModule module;

  private final a_2<UserSessionApiService> apiServiceProvider;

  private final a_2<CacheManager> sessionManagerProvider;

  public AppModule_ProvideCarePlanAccessFactory(
      AppModule module,
      a_2<UserSessionApiService> apiServiceProvider,
      a_2<CacheManager> sessionManagerProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static AppModule_ProvideCarePlanAccessFactory create(
      AppModule module,
      a_2<UserSessionApiService> apiServiceProvider,
      a_2<CacheManager> sessionManagerProvider) {
    return new AppModule_ProvideCarePlanAccessFactory(module, apiServiceProvider, sessionManagerProvider);
  }

  /**
   * Static, so code that already has both dependencies needs no factory; the result goes through
   * i_2.e.
   */
  public static SummaryPresenter provide(AppModule module, UserSessionApiService apiService, CacheManager sessionManager) {
    return i_2.e(module.provideCarePlanAccess(apiService, sessionManager));
  }

  @Override
  public SummaryPresenter get() {
    return provide(module, apiServiceProvider.get(), sessionManagerProvider.get());
  }
}
