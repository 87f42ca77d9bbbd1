/*
 * Builds an AppointmentListPresenter from a UseCasesWrapper and a PatientDataStore, each resolved
 * from a stored provider and handed to ServiceModule.provideSchedulerStore. Nothing is fetched at
 * construction, and each get call repeats the lookups.
 */
package app.di.providers;

import app.articles.UseCasesWrapper;
import app.presenter5.AppointmentListPresenter;
import data.store.PatientDataStore;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreAndCacheFactory implements Factory<AppointmentListPresenter> {
  private final ServiceModule module;

  private final Provider<UseCasesWrapper> coreProvider;

  private final Provider<PatientDataStore> cacheProvider;

  public CoreAndCacheFactory(
      ServiceModule module,
      Provider<UseCasesWrapper> coreProvider,
      Provider<PatientDataStore> cacheProvider) {
    this.module = module;
    this.coreProvider = coreProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public AppointmentListPresenter get() {
    // The UseCasesWrapper is resolved before the PatientDataStore, matching argument order; a
    // failure in either skips the module call.
    return provideSchedulerStore(module, coreProvider.get(), cacheProvider.get());
  }

  public static CoreAndCacheFactory create(
      ServiceModule module,
      Provider<UseCasesWrapper> coreProvider,
      Provider<PatientDataStore> cacheProvider) {
    return new CoreAndCacheFactory(module, coreProvider, cacheProvider);
  }

  public static AppointmentListPresenter provideSchedulerStore(
      ServiceModule instance, UseCasesWrapper core, PatientDataStore cache) {
    // A null return from provideSchedulerStore is rejected with NullPointerException by
    // checkNotNullFromProvides, so this method never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSchedulerStore(core, cache));
  }
}
