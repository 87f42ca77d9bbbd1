package app.di.providers;

import app.articles.UseCasesWrapper;
import app.presenter5.AppointmentListPresenter;
import data.store.PatientDataStore;
import iw.a_2;
import su.e_2;
import su.i_2;

/**
 * Builds an AppointmentListPresenter through ServiceModule.provideSchedulerStore. Only the a_2
 * fields are stored, so nothing is built until get() runs.
 */
public final class CoreAndCacheFactory implements e_2<AppointmentListPresenter> {
  private final ServiceModule module;

  private final a_2<UseCasesWrapper> coreProvider;

  private final a_2<PatientDataStore> cacheProvider;

  public CoreAndCacheFactory(
      ServiceModule module,
      a_2<UseCasesWrapper> coreProvider,
      a_2<PatientDataStore> cacheProvider) {
    this.module = module;
    this.coreProvider = coreProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public AppointmentListPresenter get() {
    // Java evaluates arguments left to right, so coreProvider is asked before cacheProvider on
    // every call. This factory keeps no result.
    return provideSchedulerStore(module, coreProvider.get(), cacheProvider.get());
  }

  public static CoreAndCacheFactory create(
      ServiceModule module,
      a_2<UseCasesWrapper> coreProvider,
      a_2<PatientDataStore> cacheProvider) {
    return new CoreAndCacheFactory(module, coreProvider, cacheProvider);
  }

  public static AppointmentListPresenter provideSchedulerStore(
      ServiceModule instance, UseCasesWrapper core, PatientDataStore cache) {
    return i_2.e(instance.provideSchedulerStore(core, cache));
  }
}
