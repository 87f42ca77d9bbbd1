/*
 * Dagger factory for AppointmentPresenter, built from an API service and a cache manager. get
 * reads both providers on each call and so returns a new presenter every time. create wraps the
 * providers, and newInstance builds a presenter directly from values.
 */
package app.appointment.presenter;

import app.repo.CacheManager;
import com.rennevo.network.UserSessionApiService;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ServicePresenterFactory implements Factory<AppointmentPresenter> {

  private final Provider<UserSessionApiService> serviceProvider;

  /**
   * Supplies the cache manager, not a view.
   */
  private final Provider<CacheManager> viewProvider;

  public ServicePresenterFactory(
      Provider<UserSessionApiService> serviceProvider, Provider<CacheManager> viewProvider) {
    this.serviceProvider = serviceProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public AppointmentPresenter get() {
    return newInstance(serviceProvider.get(), viewProvider.get());
  }

  public static ServicePresenterFactory create(
      Provider<UserSessionApiService> serviceProvider, Provider<CacheManager> viewProvider) {
    return new ServicePresenterFactory(serviceProvider, viewProvider);
  }

  public static AppointmentPresenter newInstance(UserSessionApiService service, CacheManager cacheManager) {
    return new AppointmentPresenter(service, cacheManager);
  }
}
