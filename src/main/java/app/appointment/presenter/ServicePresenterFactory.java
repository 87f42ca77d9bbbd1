package app.appointment.presenter;

import app.repo.CacheManager;
import com.rennevo.network.UserSessionApiService;
import inject.Provider2;
import app.booking.mapper.Factory;

/**
 * Builds an AppointmentPresenter from the two providers. Each get() reads them again, so every
 * call yields a new instance.
 */
public final class ServicePresenterFactory implements Factory<AppointmentPresenter> {

  private final Provider2<UserSessionApiService> serviceProvider;

  private final Provider2<CacheManager> viewProvider;

  public ServicePresenterFactory(
      Provider2<UserSessionApiService> serviceProvider, Provider2<CacheManager> viewProvider) {
    this.serviceProvider = serviceProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public AppointmentPresenter get() {
    return newInstance(serviceProvider.get(), viewProvider.get());
  }

  public static ServicePresenterFactory create(
      Provider2<UserSessionApiService> serviceProvider, Provider2<CacheManager> viewProvider) {
    return new ServicePresenterFactory(serviceProvider, viewProvider);
  }

  /**
   * Static entry point that builds the presenter without going through the providers.
   */
  public static AppointmentPresenter newInstance(UserSessionApiService service, CacheManager cacheManager) {
    return new AppointmentPresenter(service, cacheManager);
  }
}
