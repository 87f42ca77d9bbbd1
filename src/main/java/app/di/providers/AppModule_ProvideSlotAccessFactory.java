package app.di.providers;

import app.repo.CacheManager;
import app.view.booking.BookingPresenter;
import com.rennevo.network.UserSessionApiService;
import iw.a_2;
import su.e_2;
import su.i_2;

/**
 * Supplies a BookingPresenter from module.provideSlotAccess, fed by the two providers stored at
 * construction.
 */
public final class AppModule_ProvideSlotAccessFactory implements e_2<BookingPresenter> {
  private final AppModule module;

  private final a_2<UserSessionApiService> apiServiceProvider;

  private final a_2<CacheManager> sessionManagerProvider;

  public AppModule_ProvideSlotAccessFactory(
      AppModule module,
      a_2<UserSessionApiService> apiServiceProvider,
      a_2<CacheManager> sessionManagerProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static AppModule_ProvideSlotAccessFactory create(
      AppModule module,
      a_2<UserSessionApiService> apiServiceProvider,
      a_2<CacheManager> sessionManagerProvider) {
    return new AppModule_ProvideSlotAccessFactory(module, apiServiceProvider, sessionManagerProvider);
  }

  /**
   * Static, so code holding both dependencies can skip the factory; the output passes through
   * i_2.e.
   */
  public static BookingPresenter provide(AppModule module, UserSessionApiService apiService, CacheManager sessionManager) {
    return i_2.e(module.provideSlotAccess(apiService, sessionManager));
  }

  @Override
  public BookingPresenter get() {
    return provide(module, apiServiceProvider.get(), sessionManagerProvider.get());
  }
}
