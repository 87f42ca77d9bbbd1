/*
 * Supplies an AbstractDetailsPresenter by passing a UserSessionApiService and a CacheManager to
 * AppModule.provideFavouriteAccess. get() resolves both Providers and forwards to the static
 * provideNotes; create builds a factory from the Providers. Because nothing is cached, every get()
 * calls the module method again.
 */
package app.di.providers;

import app.presenter.patient.AbstractDetailsPresenter;
import app.repo.CacheManager;
import com.rennevo.network.UserSessionApiService;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserSessionNotesFactory implements Factory<AbstractDetailsPresenter> {
  private final AppModule module;

  private final Provider<UserSessionApiService> userSessionApi;

  /**
   * Kept as a Provider and asked for a CacheManager only inside get().
   */
  private final Provider<CacheManager> sessionCache;

  public UserSessionNotesFactory(AppModule module, Provider<UserSessionApiService> userSessionApi,
                                 Provider<CacheManager> sessionCache) {
    this.module = module;
    this.userSessionApi = userSessionApi;
    this.sessionCache = sessionCache;
  }

  public static UserSessionNotesFactory create(AppModule module,
      Provider<UserSessionApiService> userSessionApi, Provider<CacheManager> sessionCache) {
    return new UserSessionNotesFactory(module, userSessionApi, sessionCache);
  }

  public static AbstractDetailsPresenter provideNotes(AppModule module, UserSessionApiService userSessionApi,
      CacheManager sessionCache) {
    // A null from provideFavouriteAccess causes Preconditions.checkNotNull to throw
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideFavouriteAccess(userSessionApi, sessionCache));
  }

  @Override
  public AbstractDetailsPresenter get() {
    // userSessionApi is resolved first, then sessionCache.
    return provideNotes(module, userSessionApi.get(), sessionCache.get());
  }
}
