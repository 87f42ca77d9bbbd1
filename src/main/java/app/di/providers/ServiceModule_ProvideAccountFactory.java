/*
 * Supplies AbstractAppointmentPresenter. get() pulls the session service and cache from their
 * providers and passes them to ServiceModule.provideAccountAccess, so each call yields a new
 * PrescriptionDetailsPresenter.
 */
package app.di.providers;

import app.presenter.patient.AbstractAppointmentPresenter;
import app.repo.CacheManager;
import com.rennevo.network.UserSessionApiService;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceModule_ProvideAccountFactory
    implements Factory<AbstractAppointmentPresenter> {

  /**
   * The module whose method builds each result. It has no fields, so one instance can back many
   * factories.
   */
  private final ServiceModule module;
  private final Provider<UserSessionApiService> userSessionApiProvider;
  private final Provider<CacheManager> cacheManagerProvider;

  public ServiceModule_ProvideAccountFactory(ServiceModule module,
      Provider<UserSessionApiService> userSessionApiProvider,
      Provider<CacheManager> cacheManagerProvider) {
    this.module = module;
    this.userSessionApiProvider = userSessionApiProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  /**
   * Both providers are queried on every call, before the module method runs; nothing is cached in
   * this factory.
   */
  @Override
  public AbstractAppointmentPresenter get() {
    return provideAccountAccessInstance(module, userSessionApiProvider.get(),
        cacheManagerProvider.get());
  }

  /**
   * Only wraps the constructor and does not call get(), so no presenter exists until get() runs.
   */
  public static ServiceModule_ProvideAccountFactory create(ServiceModule module,
      Provider<UserSessionApiService> userSessionApiProvider,
      Provider<CacheManager> cacheManagerProvider) {
            return new ServiceModule_ProvideAccountFactory(module, userSessionApiProvider,
        cacheManagerProvider);
  }

  /**
   * Static, so a caller already holding the dependencies can build the presenter without a
   * factory. checkNotNullFromProvides throws a NullPointerException if the module method returns
   * null.
   */
  public static AbstractAppointmentPresenter provideAccountAccessInstance(
      ServiceModule instance, UserSessionApiService userSessionApi, CacheManager cacheManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideAccountAccess(userSessionApi, cacheManager));
  }
}
