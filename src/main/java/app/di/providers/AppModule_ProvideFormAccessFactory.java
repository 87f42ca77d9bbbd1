package app.di.providers;

import app.repo.CacheManager;
import com.rennevo.network.UserSessionApiService;
import iw.a_2;
import su.e_2;
import su.i_2;
import views.ScreenPresenter;

/**
 * Supplies a ScreenPresenter from module.provideFormAccess, fed by the two providers stored at
 * construction.
 */
public final class AppModule_ProvideFormAccessFactory implements e_2<ScreenPresenter> {
  private final AppModule module;

  private final a_2<UserSessionApiService> apiServiceProvider;

  private final a_2<CacheManager> sessionManagerProvider;

  public AppModule_ProvideFormAccessFactory(
      AppModule module,
      a_2<UserSessionApiService> apiServiceProvider,
      a_2<CacheManager> sessionManagerProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static AppModule_ProvideFormAccessFactory create(
      AppModule module,
      a_2<UserSessionApiService> apiServiceProvider,
      a_2<CacheManager> sessionManagerProvider) {
    return new AppModule_ProvideFormAccessFactory(module, apiServiceProvider, sessionManagerProvider);
  }

  /**
   * Static, so code holding both dependencies can skip the factory; the output passes through
   * i_2.e.
   */
  public static ScreenPresenter provide(AppModule module, UserSessionApiService apiService, CacheManager sessionManager) {
    return i_2.e(module.provideFormAccess(apiService, sessionManager));
  }

  @Override
  public ScreenPresenter get() {
    return provide(module, apiServiceProvider.get(), sessionManagerProvider.get());
  }
}
