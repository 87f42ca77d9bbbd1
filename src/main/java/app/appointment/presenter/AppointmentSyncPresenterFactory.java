/*
 * Dagger factory that builds an AppointmentSyncPresenter from a use-case wrapper and a patient
 * data store. get pulls fresh values from both providers on every call, so each call returns a new
 * presenter. newInstance does the same from values already in hand.
 */
package app.appointment.presenter;

import app.articles.UseCasesWrapper;
import data.store.PatientDataStore;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class AppointmentSyncPresenterFactory implements Factory<AppointmentSyncPresenter> {

  private final Provider<UseCasesWrapper> sessionProvider;

  /**
   * Supplies the PatientDataStore, which the presenter hands to its settings use case.
   */
  private final Provider<PatientDataStore> apiProvider;

  public AppointmentSyncPresenterFactory(
      Provider<UseCasesWrapper> sessionProvider, Provider<PatientDataStore> apiProvider) {
    this.sessionProvider = sessionProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public AppointmentSyncPresenter get() {
    return newInstance(sessionProvider.get(), apiProvider.get());
  }

  public static AppointmentSyncPresenterFactory create(
      Provider<UseCasesWrapper> sessionProvider, Provider<PatientDataStore> apiProvider) {
    return new AppointmentSyncPresenterFactory(sessionProvider, apiProvider);
  }

  public static AppointmentSyncPresenter newInstance(UseCasesWrapper wrapper, PatientDataStore apiProvider) {
    return new AppointmentSyncPresenter(wrapper, apiProvider);
  }
}
