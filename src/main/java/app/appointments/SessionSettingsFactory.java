package app.appointments;

import com.rennevo.network.UserSessionApiService;

import app.repo.CacheManager;

/**
 * Each get() constructs a new PreferencesViewModel. It is wired from the same two dependencies as
 * the other session factories.
 */
public final class SessionSettingsFactory implements su.e_2<PreferencesViewModel> {
  private final iw.a_2<UserSessionApiService> userSessionServiceProvider;

  private final iw.a_2<CacheManager> settingsProvider;

  public SessionSettingsFactory(iw.a_2<UserSessionApiService> userSessionServiceProvider,
      iw.a_2<CacheManager> settingsProvider) {
    this.userSessionServiceProvider = userSessionServiceProvider;
    this.settingsProvider = settingsProvider;
  }

  public static SessionSettingsFactory create(
      iw.a_2<UserSessionApiService> userSessionServiceProvider,
      iw.a_2<CacheManager> settingsProvider) {
    return new SessionSettingsFactory(userSessionServiceProvider, settingsProvider);
  }

  /**
   * Parameter order mirrors the view model constructor: user session service first, then cache
   * manager.
   */
  public static PreferencesViewModel newInstance(UserSessionApiService userSessionService,
      CacheManager settingsManager) {
    return new PreferencesViewModel(userSessionService, settingsManager);
  }

  @Override
  public PreferencesViewModel get() {
    return newInstance(userSessionServiceProvider.get(), settingsProvider.get());
  }
}
