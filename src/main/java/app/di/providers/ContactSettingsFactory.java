/*
 * Creates a BankAccountPresenter by passing a UseCasesWrapper and a PatientDataStore to
 * AppModule.provideCacheEventStore. get() resolves both Providers and forwards to the static
 * provideSettings, repeating the module call each time.
 */
package app.di.providers;

import app.articles.UseCasesWrapper;
import app.presentation.BankAccountPresenter;
import data.store.PatientDataStore;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContactSettingsFactory implements Factory<BankAccountPresenter> {
  private final AppModule module;

  private final Provider<UseCasesWrapper> contactApi;

  /**
   * The constructor stores this Provider without asking it for a value.
   */
  private final Provider<PatientDataStore> contactStore;

  public ContactSettingsFactory(AppModule module, Provider<UseCasesWrapper> contactApi,
                                Provider<PatientDataStore> contactStore) {
    this.module = module;
    this.contactApi = contactApi;
    this.contactStore = contactStore;
  }

  public static ContactSettingsFactory create(AppModule module, Provider<UseCasesWrapper> contactApi,
      Provider<PatientDataStore> contactStore) {
    return new ContactSettingsFactory(module, contactApi, contactStore);
  }

  public static BankAccountPresenter provideSettings(AppModule module, UseCasesWrapper contactApi,
      PatientDataStore contactStore) {
    // Preconditions.checkNotNull throws NullPointerException when provideCacheEventStore returns
    // null.
    return Preconditions.checkNotNull(module.provideCacheEventStore(contactApi, contactStore));
  }

  @Override
  public BankAccountPresenter get() {
    // Providers are resolved left to right: contactApi, then contactStore.
    return provideSettings(module, contactApi.get(), contactStore.get());
  }
}
