package app.di.providers;

import app.presenter5.ProfilePresenter;
import data.store.PatientDataStore;
import iw.a_2;
import app.articles.UseCasesWrapper;
import su.e_2;
import su.i_2;

/**
 * Supplies ProfilePresenter through ServiceModule.provideSyncStore, which builds a ProfileData
 * from the use cases and PatientDataStore.
 */
public final class ServiceModule_ProvideScheduleFactory implements e_2<ProfilePresenter> {

  private final ServiceModule module;
  private final a_2<UseCasesWrapper> useCasesProvider;
  private final a_2<PatientDataStore> patientDataStoreProvider;

  public ServiceModule_ProvideScheduleFactory(ServiceModule module,
      a_2<UseCasesWrapper> useCasesProvider,
      a_2<PatientDataStore> patientDataStoreProvider) {
    this.module = module;
    this.useCasesProvider = useCasesProvider;
    this.patientDataStoreProvider = patientDataStoreProvider;
  }

  @Override
  public ProfilePresenter get() {
    // Each call fetches both dependencies again and yields a newly built ProfileData.
    return provideSyncStoreInstance(module, useCasesProvider.get(), patientDataStoreProvider.get());
  }

  public static ServiceModule_ProvideScheduleFactory create(ServiceModule module,
      a_2<UseCasesWrapper> useCasesProvider,
      a_2<PatientDataStore> patientDataStoreProvider) {
    return new ServiceModule_ProvideScheduleFactory(module, useCasesProvider,
        patientDataStoreProvider);
  }

  /**
   * Entry point for callers that already hold resolved dependencies, bypassing the providers.
   */
  public static ProfilePresenter provideSyncStoreInstance(
      ServiceModule instance, UseCasesWrapper useCases, PatientDataStore patientDataStore) {
    return i_2
        .e(instance.provideSyncStore(useCases, patientDataStore));
  }
}
