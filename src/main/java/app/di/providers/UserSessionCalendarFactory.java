/*
 * Supplies a DateSelectionPresenter by passing a UserSessionApiService and a CacheManager to
 * AppModule.provideFeedAccess. get() resolves both Providers on every call and delegates to the
 * static provideCalendar; create wraps the Providers in a new factory. No result is stored, so
 * repeated get() calls rerun the module method.
 */
package app.di.providers;

import app.booking.mvp.DateSelectionPresenter;
import app.repo.CacheManager;
import com.rennevo.network.UserSessionApiService;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserSessionCalendarFactory implements Factory<DateSelectionPresenter> {
  private final AppModule module;

  private final Provider<UserSessionApiService> userSessionApi;

  /**
   * Kept as a Provider so the CacheManager is fetched when get() runs.
   */
  private final Provider<CacheManager> sessionCache;

  public UserSessionCalendarFactory(AppModule module, Provider<UserSessionApiService> userSessionApi,
                                    Provider<CacheManager> sessionCache) {
    this.module = module;
    this.userSessionApi = userSessionApi;
    this.sessionCache = sessionCache;
  }

  public static UserSessionCalendarFactory create(AppModule module,
      Provider<UserSessionApiService> userSessionApi, Provider<CacheManager> sessionCache) {
    return new UserSessionCalendarFactory(module, userSessionApi, sessionCache);
  }

  public static DateSelectionPresenter provideCalendar(AppModule module, UserSessionApiService userSessionApi,
      CacheManager sessionCache) {
    // A null from provideFeedAccess becomes a NullPointerException via Preconditions.checkNotNull.
    return Preconditions.checkNotNull(module.provideFeedAccess(userSessionApi, sessionCache));
  }

  @Override
  public DateSelectionPresenter get() {
    // Arguments resolve left to right, userSessionApi first.
    return provideCalendar(module, userSessionApi.get(), sessionCache.get());
  }
}
