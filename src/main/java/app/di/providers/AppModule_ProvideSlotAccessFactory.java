/*
 * Hands out BookingPresenter instances through Dagger's Factory interface: each get() pulls a
 * UserSessionApiService and a CacheManager from their providers and passes both, with the held
 * AppModule, to provideSlotAccess. No result is cached here, so every call goes back to the
 * module.
 */
package app.di.providers;

import app.repo.CacheManager;
import app.view.booking.BookingPresenter;
import com.rennevo.network.UserSessionApiService;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideSlotAccessFactory implements Factory<BookingPresenter> {
  private final AppModule module;

  /**
   * Kept as a provider and queried on each get(), so the API service is resolved at request time,
   * not here.
   */
  private final Provider<UserSessionApiService> apiServiceProvider;

  private final Provider<CacheManager> sessionManagerProvider;

  public AppModule_ProvideSlotAccessFactory(
      AppModule module,
      Provider<UserSessionApiService> apiServiceProvider,
      Provider<CacheManager> sessionManagerProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static AppModule_ProvideSlotAccessFactory create(
      AppModule module,
      Provider<UserSessionApiService> apiServiceProvider,
      Provider<CacheManager> sessionManagerProvider) {
    // Checks nothing, so a null module or provider fails only later, inside get().
    return new AppModule_ProvideSlotAccessFactory(module, apiServiceProvider, sessionManagerProvider);
  }

  /**
   * Static, so code holding both dependencies can skip the factory; the output passes through
   * Preconditions.checkNotNullFromProvides.
   */
  public static BookingPresenter provide(AppModule module, UserSessionApiService apiService, CacheManager sessionManager) {
    return Preconditions.checkNotNullFromProvides(module.provideSlotAccess(apiService, sessionManager));
  }

  /**
   * A null from provideSlotAccess makes checkNotNullFromProvides throw NullPointerException
   * instead of returning null.
   */
  @Override
  public BookingPresenter get() {
    return provide(module, apiServiceProvider.get(), sessionManagerProvider.get());
  }
}
