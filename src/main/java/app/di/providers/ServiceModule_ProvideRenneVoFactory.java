/*
 * Each get() fetches the session service and cache and returns a new DailyAppointmentsPresenter
 * from app.appointment.presenter, typed as DailyAppointmentsBase. The module is kept in a field
 * that shares the class's simple name.
 */
package app.di.providers;

import app.appointment.DailyAppointmentsBase;
import app.repo.CacheManager;
import com.rennevo.network.UserSessionApiService;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies DailyAppointmentsBase through ServiceModule.provideSessionAccess. Look for that method,
 * not for one named RenneVo.
 */
public final class ServiceModule_ProvideRenneVoFactory
    implements Factory<DailyAppointmentsBase> {

  /**
   * Holds the ServiceModule. Where a variable can appear, Java resolves this bare name to the
   * field, because a variable obscures a type of the same name.
   */
  private final ServiceModule ServiceModule_ProvideRenneVoFactory;
  private final Provider<UserSessionApiService> userSessionApiProvider;
  private final Provider<CacheManager> cacheManagerProvider;

  public ServiceModule_ProvideRenneVoFactory(ServiceModule module,
      Provider<UserSessionApiService> userSessionApiProvider,
      Provider<CacheManager> cacheManagerProvider) {
    // Without this., the name still refers to the field, so this line stores the module.
    ServiceModule_ProvideRenneVoFactory = module;
    this.userSessionApiProvider = userSessionApiProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public DailyAppointmentsBase get() {
    // By the same rule, the bare name here is the module field, passed as the instance argument.
    return provideSessionAccessInstance(ServiceModule_ProvideRenneVoFactory,
        userSessionApiProvider.get(), cacheManagerProvider.get());
  }

  public static ServiceModule_ProvideRenneVoFactory create(ServiceModule module,
      Provider<UserSessionApiService> userSessionApiProvider,
      Provider<CacheManager> cacheManagerProvider) {
    // Here the name follows new, which is a type context, so it denotes the class.
    return new ServiceModule_ProvideRenneVoFactory(module, userSessionApiProvider,
        cacheManagerProvider);
  }

  /**
   * Static path that runs the module method and the non-null check; a null result throws a
   * NullPointerException.
   */
  public static DailyAppointmentsBase provideSessionAccessInstance(
      ServiceModule instance, UserSessionApiService userSessionApi, CacheManager cacheManager) {
    return Preconditions
        .checkNotNullFromProvides(instance.provideSessionAccess(userSessionApi, cacheManager));
  }
}
