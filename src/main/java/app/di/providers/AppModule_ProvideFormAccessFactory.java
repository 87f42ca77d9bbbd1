/*
 * Hands out ScreenPresenter instances through Dagger's Factory interface: each get() pulls a
 * UserSessionApiService and a CacheManager from their providers and passes both, with the held
 * AppModule, to provideFormAccess. Nothing is cached, so every call asks the module again.
 */
package app.di.providers;

import app.repo.CacheManager;
import com.rennevo.network.UserSessionApiService;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import views.ScreenPresenter;

public final class AppModule_ProvideFormAccessFactory implements Factory<ScreenPresenter> {
  private final AppModule module;

  /**
   * Queried on every get() rather than at construction, so the API service is fetched at request
   * time.
   */
  private final Provider<UserSessionApiService> apiServiceProvider;

  private final Provider<CacheManager> sessionManagerProvider;

  public AppModule_ProvideFormAccessFactory(
      AppModule module,
      Provider<UserSessionApiService> apiServiceProvider,
      Provider<CacheManager> sessionManagerProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static AppModule_ProvideFormAccessFactory create(
      AppModule module,
      Provider<UserSessionApiService> apiServiceProvider,
      Provider<CacheManager> sessionManagerProvider) {
    // Checks nothing, so a null module or provider fails only later, inside get().
    return new AppModule_ProvideFormAccessFactory(module, apiServiceProvider, sessionManagerProvider);
  }

  /**
   * Static, so code holding both dependencies can skip the factory; the output passes through
   * Preconditions.checkNotNullFromProvides.
   */
  public static ScreenPresenter provide(AppModule module, UserSessionApiService apiService, CacheManager sessionManager) {
    return Preconditions.checkNotNullFromProvides(module.provideFormAccess(apiService, sessionManager));
  }

  /**
   * A null from provideFormAccess makes checkNotNullFromProvides throw NullPointerException.
   */
  @Override
  public ScreenPresenter get() {
    return provide(module, apiServiceProvider.get(), sessionManagerProvider.get());
  }
}
