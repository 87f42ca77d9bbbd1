/*
 * Supplies DocumentListPresenter through Dagger's Factory interface: each get() reads a
 * UserSessionApiService and a CacheManager from their providers and hands both, with the held
 * AppModule, to provideUploadAccess. The factory keeps no result, so each call goes back to the
 * module for a presenter.
 */
package app.di.providers;

import app.repo.CacheManager;
import app.view.documents.DocumentListPresenter;
import com.rennevo.network.UserSessionApiService;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideUploadAccessFactory implements Factory<DocumentListPresenter> {
  private final AppModule module;

  private final Provider<UserSessionApiService> apiServiceProvider;

  /**
   * Read on each get(), not at construction, so the CacheManager is resolved only when a presenter
   * is requested.
   */
  private final Provider<CacheManager> sessionManagerProvider;

  public AppModule_ProvideUploadAccessFactory(
      AppModule module,
      Provider<UserSessionApiService> apiServiceProvider,
      Provider<CacheManager> sessionManagerProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static AppModule_ProvideUploadAccessFactory create(
      AppModule module,
      Provider<UserSessionApiService> apiServiceProvider,
      Provider<CacheManager> sessionManagerProvider) {
    // Performs no checks; a null module or provider surfaces only once get() runs.
    return new AppModule_ProvideUploadAccessFactory(module, apiServiceProvider, sessionManagerProvider);
  }

  /**
   * Static, so code holding both dependencies can skip the factory; the output passes through
   * Preconditions.checkNotNullFromProvides.
   */
  public static DocumentListPresenter provide(AppModule module, UserSessionApiService apiService, CacheManager sessionManager) {
    return Preconditions.checkNotNullFromProvides(module.provideUploadAccess(apiService, sessionManager));
  }

  /**
   * Should provideUploadAccess return null, checkNotNullFromProvides throws NullPointerException
   * rather than passing null on.
   */
  @Override
  public DocumentListPresenter get() {
    return provide(module, apiServiceProvider.get(), sessionManagerProvider.get());
  }
}
