/*
 * Dagger factory that creates a ServiceCategoryViewModel from a UserSessionApiService and a
 * CacheManager. The two providers are kept from construction and queried again whenever get()
 * runs, and get() then forwards to newInstance. newInstance can be called directly by code that
 * already holds both dependencies.
 */
package app.appointments;

import com.rennevo.network.UserSessionApiService;

import app.repo.CacheManager;

public final class SessionTokenFactory implements dagger.internal.Factory<ServiceCategoryViewModel> {
  private final javax.inject.Provider<UserSessionApiService> userSessionServiceProvider;

  /**
   * Provides the CacheManager, which newInstance accepts under the name settingsManager.
   */
  private final javax.inject.Provider<CacheManager> settingsProvider;

  public SessionTokenFactory(javax.inject.Provider<UserSessionApiService> userSessionServiceProvider,
      javax.inject.Provider<CacheManager> settingsProvider) {
    this.userSessionServiceProvider = userSessionServiceProvider;
    this.settingsProvider = settingsProvider;
  }

  public static SessionTokenFactory create(
      javax.inject.Provider<UserSessionApiService> userSessionServiceProvider,
      javax.inject.Provider<CacheManager> settingsProvider) {
    return new SessionTokenFactory(userSessionServiceProvider, settingsProvider);
  }

  public static ServiceCategoryViewModel newInstance(UserSessionApiService userSessionService,
      CacheManager settingsManager) {
    return new ServiceCategoryViewModel(userSessionService, settingsManager);
  }

  @Override
  public ServiceCategoryViewModel get() {
    // A new ServiceCategoryViewModel is built on every call; the session service comes first, as
    // the constructor requires.
    return newInstance(userSessionServiceProvider.get(), settingsProvider.get());
  }
}
