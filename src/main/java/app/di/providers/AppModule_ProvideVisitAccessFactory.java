/*
 * Hands out ReminderPresenter instances through Dagger's Factory interface: each get() pulls a
 * UserSessionApiService and a CacheManager from their providers and passes both, with the held
 * AppModule, to provideVisitAccess. No result is cached here, so every call goes back to the
 * module.
 */
package app.di.providers;

import app.repo.CacheManager;
import com.rennevo.network.UserSessionApiService;
import javax.inject.Provider;
import notification.contract.ReminderPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideVisitAccessFactory implements Factory<ReminderPresenter> {
  private final AppModule module;

  /**
   * Kept as a provider and queried on each get(), so the API service is resolved at request time,
   * not here.
   */
  private final Provider<UserSessionApiService> apiServiceProvider;

  private final Provider<CacheManager> sessionManagerProvider;

  public AppModule_ProvideVisitAccessFactory(
      AppModule module,
      Provider<UserSessionApiService> apiServiceProvider,
      Provider<CacheManager> sessionManagerProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static AppModule_ProvideVisitAccessFactory create(
      AppModule module,
      Provider<UserSessionApiService> apiServiceProvider,
      Provider<CacheManager> sessionManagerProvider) {
    // Checks nothing, so a null module or provider fails only later, inside get().
    return new AppModule_ProvideVisitAccessFactory(module, apiServiceProvider, sessionManagerProvider);
  }

  /**
   * Static, so code holding both dependencies can skip the factory; the output passes through
   * Preconditions.checkNotNullFromProvides.
   */
  public static ReminderPresenter provide(AppModule module, UserSessionApiService apiService, CacheManager sessionManager) {
    return Preconditions.checkNotNullFromProvides(module.provideVisitAccess(apiService, sessionManager));
  }

  /**
   * A null from provideVisitAccess makes checkNotNullFromProvides throw NullPointerException
   * instead of returning null.
   */
  @Override
  public ReminderPresenter get() {
    return provide(module, apiServiceProvider.get(), sessionManagerProvider.get());
  }
}
