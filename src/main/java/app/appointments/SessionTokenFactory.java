package app.appointments;

import com.rennevo.network.UserSessionApiService;

import app.repo.CacheManager;

/**
 * Each get() constructs a new ServiceCategoryViewModel. It is wired from the same two dependencies
 * as the other session factories.
 */
public final class SessionTokenFactory implements su.e_2<ServiceCategoryViewModel> {
  private final iw.a_2<UserSessionApiService> userSessionServiceProvider;

  private final iw.a_2<CacheManager> settingsProvider;

  public SessionTokenFactory(iw.a_2<UserSessionApiService> userSessionServiceProvider,
      iw.a_2<CacheManager> settingsProvider) {
    this.userSessionServiceProvider = userSessionServiceProvider;
    this.settingsProvider = settingsProvider;
  }

  public static SessionTokenFactory create(
      iw.a_2<UserSessionApiService> userSessionServiceProvider,
      iw.a_2<CacheManager> settingsProvider) {
    return new SessionTokenFactory(userSessionServiceProvider, settingsProvider);
  }

  /**
   * Parameter order mirrors the view model constructor: user session service first, then cache
   * manager.
   */
  public static ServiceCategoryViewModel newInstance(UserSessionApiService userSessionService,
      CacheManager settingsManager) {
    return new ServiceCategoryViewModel(userSessionService, settingsManager);
  }

  @Override
  public ServiceCategoryViewModel get() {
    return newInstance(userSessionServiceProvider.get(), settingsProvider.get());
  }
}
