package app.di.providers;

import app.presenter.patient.AbstractAppointmentPresenter;
import app.repo.CacheManager;
import com.rennevo.network.UserSessionApiService;
import iw.a_2;
import su.e_2;
import su.i_2;

/**
 * Supplies AbstractAppointmentPresenter through provideAccountAccess, so callers receive a
 * PrescriptionDetailsPresenter.
 */
public final class ServiceModule_ProvideAccountFactory
    implements e_2<AbstractAppointmentPresenter> {

  private final ServiceModule module;
  private final a_2<UserSessionApiService> userSessionApiProvider;
  private final a_2<CacheManager> cacheManagerProvider;

  public ServiceModule_ProvideAccountFactory(ServiceModule module,
      a_2<UserSessionApiService> userSessionApiProvider,
      a_2<CacheManager> cacheManagerProvider) {
    this.module = module;
    this.userSessionApiProvider = userSessionApiProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public AbstractAppointmentPresenter get() {
    // Dependencies are fetched on every call, session service before cache. A new presenter is
    // built each time.
    return provideAccountAccessInstance(module, userSessionApiProvider.get(),
        cacheManagerProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same arguments.
   */
  public static ServiceModule_ProvideAccountFactory create(ServiceModule module,
      a_2<UserSessionApiService> userSessionApiProvider,
      a_2<CacheManager> cacheManagerProvider) {
            return new ServiceModule_ProvideAccountFactory(module, userSessionApiProvider,
        cacheManagerProvider);
  }

  public static AbstractAppointmentPresenter provideAccountAccessInstance(
      ServiceModule instance, UserSessionApiService userSessionApi, CacheManager cacheManager) {
    return i_2.e(instance.provideAccountAccess(userSessionApi, cacheManager));
  }
}
