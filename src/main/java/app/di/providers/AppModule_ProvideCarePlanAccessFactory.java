/*
 * Supplies SummaryPresenter through Dagger's Factory interface: each get() reads a
 * UserSessionApiService and a CacheManager from their providers and hands both, with the held
 * AppModule, to provideCarePlanAccess. The factory keeps no result, so each call goes back to the
 * module for a presenter.
 */
package app.di.providers;

import app.repo.CacheManager;
import app.view.booking.SummaryPresenter;
import com.rennevo.network.UserSessionApiService;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideCarePlanAccessFactory implements Factory<SummaryPresenter> {
  private final AppModule module;

  private final Provider<UserSessionApiService> apiServiceProvider;

  /**
   * Read on each get(), not at construction, so the CacheManager is resolved only when a presenter
   * is requested.
   */
  private final Provider<CacheManager> sessionManagerProvider;

  public AppModule_ProvideCarePlanAccessFactory(
      AppModule module,
      Provider<UserSessionApiService> apiServiceProvider,
      Provider<CacheManager> sessionManagerProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static AppModule_ProvideCarePlanAccessFactory create(
      AppModule module,
      Provider<UserSessionApiService> apiServiceProvider,
      Provider<CacheManager> sessionManagerProvider) {
    // Performs no checks; a null module or provider surfaces only once get() runs.
    return new AppModule_ProvideCarePlanAccessFactory(module, apiServiceProvider, sessionManagerProvider);
  }

  /**
   * Static, so code that already has both dependencies needs no factory; the result goes through
   * Preconditions.checkNotNullFromProvides.
   */
  public static SummaryPresenter provide(AppModule module, UserSessionApiService apiService, CacheManager sessionManager) {
    return Preconditions.checkNotNullFromProvides(module.provideCarePlanAccess(apiService, sessionManager));
  }

  /**
   * Should provideCarePlanAccess return null, checkNotNullFromProvides throws NullPointerException
   * rather than passing null on.
   */
  @Override
  public SummaryPresenter get() {
    return provide(module, apiServiceProvider.get(), sessionManagerProvider.get());
  }
}
