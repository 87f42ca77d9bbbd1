/*
 * Supplies MedicalHistoryPresenter through ServiceModule.provideDataStore rather than any booking
 * method. get() reads the session service and cache from their providers, and the module returns a
 * new TopicsPresenter.
 */
package app.di.providers;

import app.repo.CacheManager;
import com.rennevo.network.UserSessionApiService;
import javax.inject.Provider;
import presenters.MedicalHistoryPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceModule_ProvideBookingFactory
    implements Factory<MedicalHistoryPresenter> {

  private final ServiceModule module;
  private final Provider<UserSessionApiService> userSessionApiProvider;
  private final Provider<CacheManager> cacheManagerProvider;

  public ServiceModule_ProvideBookingFactory(ServiceModule module,
      Provider<UserSessionApiService> userSessionApiProvider,
      Provider<CacheManager> cacheManagerProvider) {
    this.module = module;
    this.userSessionApiProvider = userSessionApiProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  /**
   * Every get() calls both providers and the module method again, so results are never shared
   * between callers.
   */
  @Override
  public MedicalHistoryPresenter get() {


    return provideDataStoreInstance(module, userSessionApiProvider.get(),
        cacheManagerProvider.get());
  }

  /**
   * Only wraps the constructor; nothing is built until get() runs.
   */
  public static ServiceModule_ProvideBookingFactory create(ServiceModule module,
      Provider<UserSessionApiService> userSessionApiProvider,
      Provider<CacheManager> cacheManagerProvider) {


    return new ServiceModule_ProvideBookingFactory(module, userSessionApiProvider,
        cacheManagerProvider);
  }

  /**
   * Wraps the module call in the non-null check, which throws a NullPointerException on a null
   * result.
   */
  public static MedicalHistoryPresenter provideDataStoreInstance(ServiceModule instance,
      UserSessionApiService userSessionApi, CacheManager cacheManager) {


    return Preconditions.checkNotNullFromProvides(instance.provideDataStore(userSessionApi, cacheManager));
  }
}
