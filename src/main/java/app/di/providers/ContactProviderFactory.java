/*
 * Builds a ContactModel by calling AppModule.provideEventLog with a UseCasesWrapper and a
 * PatientDataStore. get() resolves the two Providers and passes them to the static provideContact,
 * without caching the result.
 */
package app.di.providers;

import app.articles.UseCasesWrapper;
import com.rennevo.login.ContactModel;
import data.store.PatientDataStore;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContactProviderFactory implements Factory<ContactModel> {
  private final AppModule module;

  private final Provider<UseCasesWrapper> contactApi;

  /**
   * Stored as a Provider, so each get() asks it for a PatientDataStore again.
   */
  private final Provider<PatientDataStore> contactStore;

  public ContactProviderFactory(AppModule module, Provider<UseCasesWrapper> contactApi,
                                Provider<PatientDataStore> contactStore) {
    this.module = module;
    this.contactApi = contactApi;
    this.contactStore = contactStore;
  }

  public static ContactProviderFactory create(AppModule module, Provider<UseCasesWrapper> contactApi,
      Provider<PatientDataStore> contactStore) {
    return new ContactProviderFactory(module, contactApi, contactStore);
  }

  public static ContactModel provideContact(AppModule module, UseCasesWrapper contactApi,
      PatientDataStore contactStore) {
    // Preconditions.checkNotNull throws NullPointerException if provideEventLog returns null.
    return Preconditions.checkNotNull(module.provideEventLog(contactApi, contactStore));
  }

  @Override
  public ContactModel get() {
    // Arguments are evaluated left to right, contactApi before contactStore.
    return provideContact(module, contactApi.get(), contactStore.get());
  }
}
