package app.di.providers;

import app.repo.CacheManager;
import appointment.DetailPresenterBase;
import com.rennevo.network.UserSessionApiService;
import iw.a_2;
import su.e_2;
import su.i_2;

/**
 * Supplies a DetailPresenterBase from module.provideWorkflowAccess, fed by the two providers kept
 * from construction.
 */
public final class AppModule_ProvideWorkflowAccessFactory implements e_2<DetailPresenterBase> {
  private final AppModule module;

  private final a_2<UserSessionApiService> apiServiceProvider;

  private final a_2<CacheManager> sessionManagerProvider;

  public AppModule_ProvideWorkflowAccessFactory(
      AppModule module,
      a_2<UserSessionApiService> apiServiceProvider,
      a_2<CacheManager> sessionManagerProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static AppModule_ProvideWorkflowAccessFactory create(
      AppModule module,
      a_2<UserSessionApiService> apiServiceProvider,
      a_2<CacheManager> sessionManagerProvider) {
    return new AppModule_ProvideWorkflowAccessFactory(module, apiServiceProvider, sessionManagerProvider);
  }

  /**
   * Static, so code that already has both dependencies needs no factory; the result goes through
   * i_2.e.
   */
  public static DetailPresenterBase provide(AppModule module, UserSessionApiService apiService, CacheManager sessionManager) {
    return i_2.e(module.provideWorkflowAccess(apiService, sessionManager));
  }

  @Override
  public DetailPresenterBase get() {
    return provide(module, apiServiceProvider.get(), sessionManagerProvider.get());
  }
}
