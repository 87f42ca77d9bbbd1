package app.di.providers;

import app.booking.mvp.DateSelectionPresenter;
import app.repo.CacheManager;
import com.rennevo.network.UserSessionApiService;
import provider.Provider2;
import inject.Factory;
import inject.Preconditions;

/**
 * Builds DateSelectionPresenter. Nothing is cached here, so sharing one presenter has to come from
 * the module or an outer scope.
 */
public final class UserSessionCalendarFactory implements Factory<DateSelectionPresenter> {
  private final AppModule module;

  private final Provider2<UserSessionApiService> userSessionApi;

  private final Provider2<CacheManager> sessionCache;

  public UserSessionCalendarFactory(AppModule module, Provider2<UserSessionApiService> userSessionApi,
                                    Provider2<CacheManager> sessionCache) {
    this.module = module;
    this.userSessionApi = userSessionApi;
    this.sessionCache = sessionCache;
  }

  public static UserSessionCalendarFactory create(AppModule module,
      Provider2<UserSessionApiService> userSessionApi, Provider2<CacheManager> sessionCache) {
    return new UserSessionCalendarFactory(module, userSessionApi, sessionCache);
  }

  /**
   * Usable without a factory when both values are already resolved. The module result must be
   * non-null.
   */
  public static DateSelectionPresenter provideCalendar(AppModule module, UserSessionApiService userSessionApi,
      CacheManager sessionCache) {
    return Preconditions.checkNotNull(module.provideFeedAccess(userSessionApi, sessionCache));
  }

  @Override
  public DateSelectionPresenter get() {
    return provideCalendar(module, userSessionApi.get(), sessionCache.get());
  }
}
