package app.appointments;

import com.rennevo.network.UserSessionApiService;

import app.repo.CacheManager;

/**
 * Each get() constructs a new StatusViewModel. It is wired from the same two dependencies as the
 * other session factories.
 */
public final class SessionStoreFactory implements su.e_2<StatusViewModel> {
  private final iw.a_2<UserSessionApiService> userSessionServiceProvider;

  private final iw.a_2<CacheManager> settingsProvider;

  public SessionStoreFactory(iw.a_2<UserSessionApiService> userSessionServiceProvider,
      iw.a_2<CacheManager> settingsProvider) {
    this.userSessionServiceProvider = userSessionServiceProvider;
    this.settingsProvider = settingsProvider;
  }

  public static SessionStoreFactory create(
      iw.a_2<UserSessionApiService> userSessionServiceProvider,
      iw.a_2<CacheManager> settingsProvider) {
    return new SessionStoreFactory(userSessionServiceProvider, settingsProvider);
  }

  /**
   * Parameter order mirrors the view model constructor: user session service first, then cache
   * manager.
   */
  public static StatusViewModel newInstance(UserSessionApiService userSessionService,
      CacheManager settingsManager) {
    return new StatusViewModel(userSessionService, settingsManager);
  }

  @Override
  public StatusViewModel get() {
    return newInstance(userSessionServiceProvider.get(), settingsProvider.get());
  }
}
