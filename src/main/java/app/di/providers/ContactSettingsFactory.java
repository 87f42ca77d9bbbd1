package app.di.providers;

import app.articles.UseCasesWrapper;
import app.presentation.BankAccountPresenter;
import data.store.PatientDataStore;
import provider.Provider2;
import inject.Factory;
import inject.Preconditions;

/**
 * Builds BankAccountPresenter from contactApi and contactStore, keeping no result between calls.
 */
public final class ContactSettingsFactory implements Factory<BankAccountPresenter> {
  private final AppModule module;

  private final Provider2<UseCasesWrapper> contactApi;

  private final Provider2<PatientDataStore> contactStore;

  public ContactSettingsFactory(AppModule module, Provider2<UseCasesWrapper> contactApi,
                                Provider2<PatientDataStore> contactStore) {
    this.module = module;
    this.contactApi = contactApi;
    this.contactStore = contactStore;
  }

  public static ContactSettingsFactory create(AppModule module, Provider2<UseCasesWrapper> contactApi,
      Provider2<PatientDataStore> contactStore) {
    return new ContactSettingsFactory(module, contactApi, contactStore);
  }

  /**
   * Static form for already-resolved values. The result from provideCacheEventStore must be
   * non-null or this call fails.
   */
  public static BankAccountPresenter provideSettings(AppModule module, UseCasesWrapper contactApi,
      PatientDataStore contactStore) {
    return Preconditions.checkNotNull(module.provideCacheEventStore(contactApi, contactStore));
  }

  @Override
  public BankAccountPresenter get() {
    return provideSettings(module, contactApi.get(), contactStore.get());
  }
}
