/*
 * Builds a ConsultationPresenter by passing a UserSessionApiService and a CacheManager to
 * AppModule.provideListAccess. get() resolves both Providers on each call and forwards to the
 * static provideReminder, which code holding the dependencies can call directly. Only the
 * Providers are kept, so every get() calls the module method again.
 */
package app.di.providers;

import appointment.mvp.ConsultationPresenter;
import app.repo.CacheManager;
import com.rennevo.network.UserSessionApiService;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserSessionReminderFactory implements Factory<ConsultationPresenter> {
  private final AppModule module;

  private final Provider<UserSessionApiService> userSessionApi;

  /**
   * The constructor stores this Provider without resolving it.
   */
  private final Provider<CacheManager> sessionCache;

  public UserSessionReminderFactory(AppModule module, Provider<UserSessionApiService> userSessionApi,
                                    Provider<CacheManager> sessionCache) {
    this.module = module;
    this.userSessionApi = userSessionApi;
    this.sessionCache = sessionCache;
  }

  public static UserSessionReminderFactory create(AppModule module,
      Provider<UserSessionApiService> userSessionApi, Provider<CacheManager> sessionCache) {
    return new UserSessionReminderFactory(module, userSessionApi, sessionCache);
  }

  public static ConsultationPresenter provideReminder(AppModule module, UserSessionApiService userSessionApi,
      CacheManager sessionCache) {
    // Preconditions.checkNotNull throws NullPointerException when provideListAccess returns null.
    return Preconditions.checkNotNull(module.provideListAccess(userSessionApi, sessionCache));
  }

  @Override
  public ConsultationPresenter get() {
    // The user session Provider is queried first, then the cache Provider.
    return provideReminder(module, userSessionApi.get(), sessionCache.get());
  }
}
