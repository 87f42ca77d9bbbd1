/*
 * Produces an AbstractSummaryPresenter by giving a UseCasesWrapper and a PatientDataStore to
 * AppModule.provideJournalStore. get() resolves both Providers and delegates to the static
 * provideNotification, which code holding the dependencies can call without an instance.
 */
package app.di.providers;

import app.articles.UseCasesWrapper;
import app.presenter.patient.AbstractSummaryPresenter;
import data.store.PatientDataStore;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContactNotificationFactory implements Factory<AbstractSummaryPresenter> {
  private final AppModule module;

  private final Provider<UseCasesWrapper> contactApi;

  /**
   * The PatientDataStore Provider is kept unresolved until get() runs.
   */
  private final Provider<PatientDataStore> contactStore;

  public ContactNotificationFactory(AppModule module, Provider<UseCasesWrapper> contactApi,
                                    Provider<PatientDataStore> contactStore) {
    this.module = module;
    this.contactApi = contactApi;
    this.contactStore = contactStore;
  }

  public static ContactNotificationFactory create(AppModule module, Provider<UseCasesWrapper> contactApi,
      Provider<PatientDataStore> contactStore) {
    return new ContactNotificationFactory(module, contactApi, contactStore);
  }

  public static AbstractSummaryPresenter provideNotification(AppModule module, UseCasesWrapper contactApi,
      PatientDataStore contactStore) {
    // A null from provideJournalStore is rejected with a NullPointerException by
    // Preconditions.checkNotNull.
    return Preconditions.checkNotNull(module.provideJournalStore(contactApi, contactStore));
  }

  @Override
  public AbstractSummaryPresenter get() {
    // Each call resolves contactApi, then contactStore, then runs the module method again.
    return provideNotification(module, contactApi.get(), contactStore.get());
  }
}
