/*
 * Produces DetailPresenterBase instances via Dagger's Factory interface: every get() asks its two
 * providers for a UserSessionApiService and a CacheManager, then calls provideWorkflowAccess on
 * the held AppModule with them. No instance is remembered between calls, so reuse depends on the
 * providers and the module.
 */
package app.di.providers;

import app.repo.CacheManager;
import app.appointment.presenter.DetailPresenterBase;
import com.rennevo.network.UserSessionApiService;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideWorkflowAccessFactory implements Factory<DetailPresenterBase> {
  private final AppModule module;

  /**
   * Looked up inside get() on each request, never in the constructor, so the API service is
   * resolved late.
   */
  private final Provider<UserSessionApiService> apiServiceProvider;

  private final Provider<CacheManager> sessionManagerProvider;

  public AppModule_ProvideWorkflowAccessFactory(
      AppModule module,
      Provider<UserSessionApiService> apiServiceProvider,
      Provider<CacheManager> sessionManagerProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static AppModule_ProvideWorkflowAccessFactory create(
      AppModule module,
      Provider<UserSessionApiService> apiServiceProvider,
      Provider<CacheManager> sessionManagerProvider) {
    // Validates nothing; null arguments only show up as a failure inside get().
    return new AppModule_ProvideWorkflowAccessFactory(module, apiServiceProvider, sessionManagerProvider);
  }

  /**
   * Static, so code that already has both dependencies needs no factory; the result goes through
   * Preconditions.checkNotNullFromProvides.
   */
  public static DetailPresenterBase provide(AppModule module, UserSessionApiService apiService, CacheManager sessionManager) {
    return Preconditions.checkNotNullFromProvides(module.provideWorkflowAccess(apiService, sessionManager));
  }

  /**
   * If provideWorkflowAccess yields null, checkNotNullFromProvides throws NullPointerException
   * instead of returning it.
   */
  @Override
  public DetailPresenterBase get() {
    return provide(module, apiServiceProvider.get(), sessionManagerProvider.get());
  }
}
