/*
 * Dagger factory that builds an AppointmentBookingViewModel from a UserSessionApiService and a
 * CacheManager. The providers are stored at construction and read again on every get(), which then
 * delegates to newInstance. newInstance can also be called directly with concrete dependencies,
 * skipping the providers altogether.
 */
package app.appointments;

import com.rennevo.network.UserSessionApiService;

import app.repo.CacheManager;

public final class SessionInfoFactory implements dagger.internal.Factory<AppointmentBookingViewModel> {
  private final javax.inject.Provider<UserSessionApiService> userSessionServiceProvider;

  /**
   * Named settingsProvider, but it supplies the CacheManager that newInstance receives as
   * settingsManager.
   */
  private final javax.inject.Provider<CacheManager> settingsProvider;

  public SessionInfoFactory(javax.inject.Provider<UserSessionApiService> userSessionServiceProvider,
      javax.inject.Provider<CacheManager> settingsProvider) {
    this.userSessionServiceProvider = userSessionServiceProvider;
    this.settingsProvider = settingsProvider;
  }

  public static SessionInfoFactory create(
      javax.inject.Provider<UserSessionApiService> userSessionServiceProvider,
      javax.inject.Provider<CacheManager> settingsProvider) {
    return new SessionInfoFactory(userSessionServiceProvider, settingsProvider);
  }

  public static AppointmentBookingViewModel newInstance(
      UserSessionApiService userSessionService, CacheManager settingsManager) {
    return new AppointmentBookingViewModel(userSessionService, settingsManager);
  }

  @Override
  public AppointmentBookingViewModel get() {
    // Session service first, then cache manager, matching the view model's constructor order; each
    // call creates a new instance.
    return newInstance(userSessionServiceProvider.get(), settingsProvider.get());
  }
}
