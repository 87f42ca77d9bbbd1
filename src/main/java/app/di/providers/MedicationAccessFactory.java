/*
 * Builds a QueryPresenter by pulling a UserSessionApiService and a CacheManager from stored
 * providers and forwarding them to ServiceModule.provideMedicationAccess. Nothing is resolved
 * until get is called, and every call repeats the lookups, as this class caches nothing.
 */
package app.di.providers;

import app.presenter.contract.QueryPresenter;
import app.repo.CacheManager;
import com.rennevo.network.UserSessionApiService;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MedicationAccessFactory implements Factory<QueryPresenter> {
  private final ServiceModule module;

  private final Provider<UserSessionApiService> userSessionApiServiceProvider;

  private final Provider<CacheManager> configProvider;

  public MedicationAccessFactory(
      ServiceModule module,
      Provider<UserSessionApiService> userSessionApiServiceProvider,
      Provider<CacheManager> configProvider) {
    this.module = module;
    this.userSessionApiServiceProvider = userSessionApiServiceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public QueryPresenter get() {
    // The session service is resolved before the cache manager; an exception from a provider stops
    // the call before the module method runs.
    return provideMedicationAccess(
        module, userSessionApiServiceProvider.get(), configProvider.get());
  }

  public static MedicationAccessFactory create(
      ServiceModule module,
      Provider<UserSessionApiService> userSessionApiServiceProvider,
      Provider<CacheManager> configProvider) {
    return new MedicationAccessFactory(module, userSessionApiServiceProvider, configProvider);
  }

  public static QueryPresenter provideMedicationAccess(
      ServiceModule instance, UserSessionApiService userSessionApiService, CacheManager config) {
    // Can be called directly with resolved objects; checkNotNullFromProvides throws
    // NullPointerException when provideMedicationAccess returns null, so callers never see null.
    return Preconditions.checkNotNullFromProvides(instance.provideMedicationAccess(userSessionApiService, config));
  }
}
