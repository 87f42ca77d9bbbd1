/*
 * Dagger factory for PreferencesViewModel, which needs a UserSessionApiService and a CacheManager.
 * The constructor and create only keep the two providers. get() resolves both on each call and
 * hands them to newInstance, which is also usable on its own when the dependencies are already
 * available.
 */
package app.appointments;

import com.rennevo.network.UserSessionApiService;

import app.repo.CacheManager;

public final class SessionSettingsFactory implements dagger.internal.Factory<PreferencesViewModel> {
  private final javax.inject.Provider<UserSessionApiService> userSessionServiceProvider;

  /**
   * Supplies the CacheManager that the view model receives as settingsManager, despite the
   * provider's name.
   */
  private final javax.inject.Provider<CacheManager> settingsProvider;

  public SessionSettingsFactory(javax.inject.Provider<UserSessionApiService> userSessionServiceProvider,
      javax.inject.Provider<CacheManager> settingsProvider) {
    this.userSessionServiceProvider = userSessionServiceProvider;
    this.settingsProvider = settingsProvider;
  }

  public static SessionSettingsFactory create(
      javax.inject.Provider<UserSessionApiService> userSessionServiceProvider,
      javax.inject.Provider<CacheManager> settingsProvider) {
    return new SessionSettingsFactory(userSessionServiceProvider, settingsProvider);
  }

  public static PreferencesViewModel newInstance(UserSessionApiService userSessionService,
      CacheManager settingsManager) {
    return new PreferencesViewModel(userSessionService, settingsManager);
  }

  @Override
  public PreferencesViewModel get() {
    // Nothing is memoized: a fresh PreferencesViewModel results from every call, built from the
    // providers' current values.
    return newInstance(userSessionServiceProvider.get(), settingsProvider.get());
  }
}
