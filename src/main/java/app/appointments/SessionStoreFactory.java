/*
 * Dagger factory that turns a UserSessionApiService provider and a CacheManager provider into a
 * new StatusViewModel on each get(). The providers are held unchanged from construction.
 * newInstance performs the construction itself and can be called without any providers.
 */
package app.appointments;

import com.rennevo.network.UserSessionApiService;

import app.repo.CacheManager;

public final class SessionStoreFactory implements dagger.internal.Factory<StatusViewModel> {
  private final javax.inject.Provider<UserSessionApiService> userSessionServiceProvider;

  /**
   * Yields the CacheManager passed to StatusViewModel as its second argument.
   */
  private final javax.inject.Provider<CacheManager> settingsProvider;

  public SessionStoreFactory(javax.inject.Provider<UserSessionApiService> userSessionServiceProvider,
      javax.inject.Provider<CacheManager> settingsProvider) {
    this.userSessionServiceProvider = userSessionServiceProvider;
    this.settingsProvider = settingsProvider;
  }

  public static SessionStoreFactory create(
      javax.inject.Provider<UserSessionApiService> userSessionServiceProvider,
      javax.inject.Provider<CacheManager> settingsProvider) {
    return new SessionStoreFactory(userSessionServiceProvider, settingsProvider);
  }

  public static StatusViewModel newInstance(UserSessionApiService userSessionService,
      CacheManager settingsManager) {
    return new StatusViewModel(userSessionService, settingsManager);
  }

  @Override
  public StatusViewModel get() {
    // Both providers are resolved per call, in the order the StatusViewModel constructor expects.
    return newInstance(userSessionServiceProvider.get(), settingsProvider.get());
  }
}
