/*
 * Supplies BaseSessionPresenter through Dagger's Factory interface: each get() reads a
 * UserSessionApiService and a CacheManager from their providers and hands both, with the held
 * AppModule, to provideCalendarStore. The factory keeps no result, so each call goes back to the
 * module for a presenter.
 */
package app.di.providers;

import app.repo.CacheManager;
import app.triage3.BaseSessionPresenter;
import com.rennevo.network.UserSessionApiService;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideCalendarStoreFactory implements Factory<BaseSessionPresenter> {
  private final AppModule module;

  /**
   * Read on each get(), not at construction, so the API service is resolved only when a presenter
   * is requested.
   */
  private final Provider<UserSessionApiService> apiServiceProvider;

  private final Provider<CacheManager> sessionManagerProvider;

  public AppModule_ProvideCalendarStoreFactory(
      AppModule module,
      Provider<UserSessionApiService> apiServiceProvider,
      Provider<CacheManager> sessionManagerProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static AppModule_ProvideCalendarStoreFactory create(
      AppModule module,
      Provider<UserSessionApiService> apiServiceProvider,
      Provider<CacheManager> sessionManagerProvider) {
    // Performs no checks; a null module or provider surfaces only once get() runs.
    return new AppModule_ProvideCalendarStoreFactory(module, apiServiceProvider, sessionManagerProvider);
  }

  /**
   * Static, so code holding both dependencies can skip the factory; the output passes through
   * Preconditions.checkNotNullFromProvides.
   */
  public static BaseSessionPresenter provide(AppModule module, UserSessionApiService apiService, CacheManager sessionManager) {
    return Preconditions.checkNotNullFromProvides(module.provideCalendarStore(apiService, sessionManager));
  }

  /**
   * Should provideCalendarStore return null, checkNotNullFromProvides throws NullPointerException
   * rather than passing null on.
   */
  @Override
  public BaseSessionPresenter get() {
    return provide(module, apiServiceProvider.get(), sessionManagerProvider.get());
  }
}
