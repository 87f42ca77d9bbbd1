/*
 * Hands out SelectTimePresenter instances through Dagger's Factory interface: each get() pulls a
 * UserSessionApiService and a CacheManager from their providers and passes both, with the held
 * AppModule, to provideWardAccess. No result is cached here, so every call goes back to the
 * module.
 */
package app.di.providers;

import app.repo.CacheManager;
import app.appointment.SelectTimePresenter;
import com.rennevo.network.UserSessionApiService;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideWardAccessFactory implements Factory<SelectTimePresenter> {
  private final AppModule module;

  private final Provider<UserSessionApiService> apiServiceProvider;

  /**
   * Queried on every get() rather than at construction, so the CacheManager is fetched at request
   * time.
   */
  private final Provider<CacheManager> sessionManagerProvider;

  public AppModule_ProvideWardAccessFactory(
      AppModule module,
      Provider<UserSessionApiService> apiServiceProvider,
      Provider<CacheManager> sessionManagerProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static AppModule_ProvideWardAccessFactory create(
      AppModule module,
      Provider<UserSessionApiService> apiServiceProvider,
      Provider<CacheManager> sessionManagerProvider) {
    // Checks nothing, so a null module or provider fails only later, inside get().
    return new AppModule_ProvideWardAccessFactory(module, apiServiceProvider, sessionManagerProvider);
  }

  /**
   * Static, so code holding both dependencies can skip the factory; the output passes through
   * Preconditions.checkNotNullFromProvides.
   */
  public static SelectTimePresenter provide(AppModule module, UserSessionApiService apiService, CacheManager sessionManager) {
    return Preconditions.checkNotNullFromProvides(module.provideWardAccess(apiService, sessionManager));
  }

  /**
   * A null from provideWardAccess makes checkNotNullFromProvides throw NullPointerException
   * instead of returning null.
   */
  @Override
  public SelectTimePresenter get() {
    return provide(module, apiServiceProvider.get(), sessionManagerProvider.get());
  }
}
