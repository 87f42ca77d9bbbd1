/*
 * Supplies CancelReasonPresenter through Dagger's Factory interface: each get() reads a
 * UserSessionApiService and a CacheManager from their providers and hands both, with the held
 * AppModule, to provideLocationAccess. The factory keeps no result, so each call goes back to the
 * module for a presenter.
 */
package app.di.providers;

import app.repo.CacheManager;
import app.presenters.CancelReasonPresenter;
import com.rennevo.network.UserSessionApiService;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideLocationAccessFactory implements Factory<CancelReasonPresenter> {
  private final AppModule module;

  /**
   * Read on each get(), not at construction, so the API service is resolved only when a presenter
   * is requested.
   */
  private final Provider<UserSessionApiService> apiServiceProvider;

  private final Provider<CacheManager> sessionManagerProvider;

  public AppModule_ProvideLocationAccessFactory(
      AppModule module,
      Provider<UserSessionApiService> apiServiceProvider,
      Provider<CacheManager> sessionManagerProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static AppModule_ProvideLocationAccessFactory create(
      AppModule module,
      Provider<UserSessionApiService> apiServiceProvider,
      Provider<CacheManager> sessionManagerProvider) {
    // Performs no checks; a null module or provider surfaces only once get() runs.
    return new AppModule_ProvideLocationAccessFactory(module, apiServiceProvider, sessionManagerProvider);
  }

  /**
   * Static, so code that already has both dependencies needs no factory; the result goes through
   * Preconditions.checkNotNullFromProvides.
   */
  public static CancelReasonPresenter provide(AppModule module, UserSessionApiService apiService, CacheManager sessionManager) {
    return Preconditions.checkNotNullFromProvides(module.provideLocationAccess(apiService, sessionManager));
  }

  /**
   * Should provideLocationAccess return null, checkNotNullFromProvides throws NullPointerException
   * rather than passing null on.
   */
  @Override
  public CancelReasonPresenter get() {
    return provide(module, apiServiceProvider.get(), sessionManagerProvider.get());
  }
}
