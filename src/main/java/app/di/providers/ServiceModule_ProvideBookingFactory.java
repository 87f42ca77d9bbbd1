package app.di.providers;

import app.repo.CacheManager;
import com.rennevo.network.UserSessionApiService;
import iw.a_2;
import presenters.MedicalHistoryPresenter;
import su.e_2;
import su.i_2;

/**
 * Supplies MedicalHistoryPresenter through provideDataStore, which builds a
 * MedicalHistoryPresenterImpl from the session service and the cache.
 */
public final class ServiceModule_ProvideBookingFactory
    implements e_2<MedicalHistoryPresenter> {

  private final ServiceModule module;
  private final a_2<UserSessionApiService> userSessionApiProvider;
  private final a_2<CacheManager> cacheManagerProvider;

  public ServiceModule_ProvideBookingFactory(ServiceModule module,
      a_2<UserSessionApiService> userSessionApiProvider,
      a_2<CacheManager> cacheManagerProvider) {
    this.module = module;
    this.userSessionApiProvider = userSessionApiProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public MedicalHistoryPresenter get() {


    // Both dependencies are fetched each time, so no presenter is reused between calls.
    return provideDataStoreInstance(module, userSessionApiProvider.get(),
        cacheManagerProvider.get());
  }

  public static ServiceModule_ProvideBookingFactory create(ServiceModule module,
      a_2<UserSessionApiService> userSessionApiProvider,
      a_2<CacheManager> cacheManagerProvider) {


    return new ServiceModule_ProvideBookingFactory(module, userSessionApiProvider,
        cacheManagerProvider);
  }

  /**
   * For callers with resolved dependencies. The module call runs first, and its result is then
   * passed to i_2.e.
   */
  public static MedicalHistoryPresenter provideDataStoreInstance(ServiceModule instance,
      UserSessionApiService userSessionApi, CacheManager cacheManager) {


    return i_2.e(instance.provideDataStore(userSessionApi, cacheManager));
  }
}
