/*
 * Supplies an OnlineConsultationPresenter from AppModule.provideFileStore, given a UseCasesWrapper
 * and a FormStore. get() resolves both Providers on each call and forwards to the static
 * provideForm.
 */
package app.di.providers;

import app.articles.UseCasesWrapper;
import app.usecase.FormStore;
import appointment.mvp.OnlineConsultationPresenter;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContactFormFactory implements Factory<OnlineConsultationPresenter> {
  private final AppModule module;

  private final Provider<UseCasesWrapper> contactApi;

  /**
   * Held as a Provider, so a FormStore is fetched fresh from it on each get().
   */
  private final Provider<FormStore> formStore;

  public ContactFormFactory(AppModule module, Provider<UseCasesWrapper> contactApi, Provider<FormStore> formStore) {
    this.module = module;
    this.contactApi = contactApi;
    this.formStore = formStore;
  }

  public static ContactFormFactory create(AppModule module, Provider<UseCasesWrapper> contactApi,
      Provider<FormStore> formStore) {
    return new ContactFormFactory(module, contactApi, formStore);
  }

  public static OnlineConsultationPresenter provideForm(AppModule module, UseCasesWrapper contactApi,
      FormStore formStore) {
    // A null from provideFileStore becomes a NullPointerException via Preconditions.checkNotNull.
    return Preconditions.checkNotNull(module.provideFileStore(contactApi, formStore));
  }

  @Override
  public OnlineConsultationPresenter get() {
    // contactApi is resolved before formStore.
    return provideForm(module, contactApi.get(), formStore.get());
  }
}
