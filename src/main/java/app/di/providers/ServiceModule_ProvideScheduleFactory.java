/*
 * Supplies ProfilePresenter through ServiceModule.provideSyncStore. get() reads the use-case
 * wrapper and patient data store from their providers, and the module returns a new ProfileData
 * built from them.
 */
package app.di.providers;

import app.presenter5.ProfilePresenter;
import data.store.PatientDataStore;
import javax.inject.Provider;
import app.articles.UseCasesWrapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceModule_ProvideScheduleFactory implements Factory<ProfilePresenter> {

  private final ServiceModule module;
  private final Provider<UseCasesWrapper> useCasesProvider;
  private final Provider<PatientDataStore> patientDataStoreProvider;

  public ServiceModule_ProvideScheduleFactory(ServiceModule module,
      Provider<UseCasesWrapper> useCasesProvider,
      Provider<PatientDataStore> patientDataStoreProvider) {
    this.module = module;
    this.useCasesProvider = useCasesProvider;
    this.patientDataStoreProvider = patientDataStoreProvider;
  }

  /**
   * The wrapper comes first, then the store, matching provideSyncStore's parameters; both
   * providers are read on every call.
   */
  @Override
  public ProfilePresenter get() {
    return provideSyncStoreInstance(module, useCasesProvider.get(), patientDataStoreProvider.get());
  }

  /**
   * Only wraps the constructor; nothing is fetched until get() runs.
   */
  public static ServiceModule_ProvideScheduleFactory create(ServiceModule module,
      Provider<UseCasesWrapper> useCasesProvider,
      Provider<PatientDataStore> patientDataStoreProvider) {
    return new ServiceModule_ProvideScheduleFactory(module, useCasesProvider,
        patientDataStoreProvider);
  }

  /**
   * Static path usable without a factory; a null result from provideSyncStore throws a
   * NullPointerException.
   */
  public static ProfilePresenter provideSyncStoreInstance(
      ServiceModule instance, UseCasesWrapper useCases, PatientDataStore patientDataStore) {
    return Preconditions
        .checkNotNullFromProvides(instance.provideSyncStore(useCases, patientDataStore));
  }
}
