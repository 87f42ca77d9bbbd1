package app.di.providers;

import app.articles.UseCasesWrapper;
import app.presenter.patient.AbstractSummaryPresenter;
import data.store.PatientDataStore;
import provider.Provider2;
import inject.Factory;
import inject.Preconditions;

/**
 * Builds AbstractSummaryPresenter. No instance is stored, so each get() triggers a new
 * provideJournalStore call.
 */
public final class ContactNotificationFactory implements Factory<AbstractSummaryPresenter> {
  private final AppModule module;

  private final Provider2<UseCasesWrapper> contactApi;

  private final Provider2<PatientDataStore> contactStore;

  public ContactNotificationFactory(AppModule module, Provider2<UseCasesWrapper> contactApi,
                                    Provider2<PatientDataStore> contactStore) {
    this.module = module;
    this.contactApi = contactApi;
    this.contactStore = contactStore;
  }

  public static ContactNotificationFactory create(AppModule module, Provider2<UseCasesWrapper> contactApi,
      Provider2<PatientDataStore> contactStore) {
    return new ContactNotificationFactory(module, contactApi, contactStore);
  }

  public static AbstractSummaryPresenter provideNotification(AppModule module, UseCasesWrapper contactApi,
      PatientDataStore contactStore) {
    return Preconditions.checkNotNull(module.provideJournalStore(contactApi, contactStore));
  }

  /**
   * contactApi is resolved before contactStore on each call. The static path rejects a null module
   * result.
   */
  @Override
  public AbstractSummaryPresenter get() {
    return provideNotification(module, contactApi.get(), contactStore.get());
  }
}
