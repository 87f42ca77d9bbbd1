/*
 * Creates a SymptomPresenter by handing a UseCasesWrapper, an AuthorizationRepoWrapper and a
 * KeyStoreKeyProvider to AppModule.provideStateStore. get() resolves the three Providers in field
 * order and calls the static provideAppointment, which applies the null check. Each get() repeats
 * the module call, since the factory keeps only the Providers.
 */
package app.di.providers;

import app.articles.UseCasesWrapper;
import app.authorization.AuthorizationRepoWrapper;
import app.security.KeyStoreKeyProvider;
import appointment.mvp.SymptomPresenter;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContactAppointmentFactory implements Factory<SymptomPresenter> {
  private final AppModule module;

  private final Provider<UseCasesWrapper> contactApi;

  private final Provider<AuthorizationRepoWrapper> visitStore;

  /**
   * Typed as a KeyStoreKeyProvider and passed as the third argument to provideStateStore.
   */
  private final Provider<KeyStoreKeyProvider> clock;

  public ContactAppointmentFactory(AppModule module, Provider<UseCasesWrapper> contactApi,
                                   Provider<AuthorizationRepoWrapper> visitStore,
                                   Provider<KeyStoreKeyProvider> clock) {
    this.module = module;
    this.contactApi = contactApi;
    this.visitStore = visitStore;
    this.clock = clock;
  }

  public static ContactAppointmentFactory create(AppModule module, Provider<UseCasesWrapper> contactApi,
      Provider<AuthorizationRepoWrapper> visitStore, Provider<KeyStoreKeyProvider> clock) {
    return new ContactAppointmentFactory(module, contactApi, visitStore, clock);
  }

  public static SymptomPresenter provideAppointment(AppModule module, UseCasesWrapper contactApi,
      AuthorizationRepoWrapper visitStore, KeyStoreKeyProvider clock) {
    // If provideStateStore returns null, Preconditions.checkNotNull throws NullPointerException.
    return Preconditions.checkNotNull(module.provideStateStore(contactApi, visitStore, clock));
  }

  @Override
  public SymptomPresenter get() {
    // Arguments are resolved left to right: contactApi, then visitStore, then clock.
    return provideAppointment(module, contactApi.get(), visitStore.get(), clock.get());
  }
}
