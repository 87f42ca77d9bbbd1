/*
 * Hands out FluJabPresenter instances through Dagger's Factory interface: each get() pulls a
 * UserSessionApiService and a CacheManager from their providers and passes both, with the held
 * AppModule, to provideCalendarClient. Nothing is cached here, so every call asks the module
 * again.
 */
package app.di.providers;

import app.repo.CacheManager;
import app.triage3.FluJabPresenter;
import com.rennevo.network.UserSessionApiService;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideCalendarClientFactory implements Factory<FluJabPresenter> {
  private final AppModule module;

  private final Provider<UserSessionApiService> apiServiceProvider;

  /**
   * Queried on every get() rather than at construction, so the CacheManager is fetched at request
   * time.
   */
  private final Provider<CacheManager> sessionManagerProvider;

  public AppModule_ProvideCalendarClientFactory(
      AppModule module,
      Provider<UserSessionApiService> apiServiceProvider,
      Provider<CacheManager> sessionManagerProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static AppModule_ProvideCalendarClientFactory create(
      AppModule module,
      Provider<UserSessionApiService> apiServiceProvider,
      Provider<CacheManager> sessionManagerProvider) {
    // Checks nothing, so a null module or provider fails only later, inside get().
    return new AppModule_ProvideCalendarClientFactory(module, apiServiceProvider, sessionManagerProvider);
  }

  /**
   * Static, so code that already has both dependencies needs no factory; the result goes through
   * Preconditions.checkNotNullFromProvides.
   */
  public static FluJabPresenter provide(AppModule module, UserSessionApiService apiService, CacheManager sessionManager) {
    return Preconditions.checkNotNullFromProvides(module.provideCalendarClient(apiService, sessionManager));
  }

  /**
   * A null from provideCalendarClient makes checkNotNullFromProvides throw NullPointerException
   * instead of returning null.
   */
  @Override
  public FluJabPresenter get() {
    return provide(module, apiServiceProvider.get(), sessionManagerProvider.get());
  }
}
