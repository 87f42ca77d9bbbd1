package app.appointments;

import com.rennevo.network.UserSessionApiService;

import app.repo.CacheManager;

/**
 * Each get() constructs a new AppointmentBookingViewModel. It is wired from the same two
 * dependencies as the other session factories.
 */
public final class SessionInfoFactory implements su.e_2<AppointmentBookingViewModel> {
  private final iw.a_2<UserSessionApiService> userSessionServiceProvider;

  private final iw.a_2<CacheManager> settingsProvider;

  public SessionInfoFactory(iw.a_2<UserSessionApiService> userSessionServiceProvider,
      iw.a_2<CacheManager> settingsProvider) {
    this.userSessionServiceProvider = userSessionServiceProvider;
    this.settingsProvider = settingsProvider;
  }

  public static SessionInfoFactory create(
      iw.a_2<UserSessionApiService> userSessionServiceProvider,
      iw.a_2<CacheManager> settingsProvider) {
    return new SessionInfoFactory(userSessionServiceProvider, settingsProvider);
  }

  /**
   * Parameter order mirrors the view model constructor: user session service first, then cache
   * manager.
   */
  public static AppointmentBookingViewModel newInstance(
      UserSessionApiService userSessionService, CacheManager settingsManager) {
    return new AppointmentBookingViewModel(userSessionService, settingsManager);
  }

  @Override
  public AppointmentBookingViewModel get() {
    return newInstance(userSessionServiceProvider.get(), settingsProvider.get());
  }
}
