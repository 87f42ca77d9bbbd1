/*
 * Supplies a TimelinePresenter from AppModule.provideLogStore, given a UseCasesWrapper and a
 * PatientDataStore. get() resolves both Providers on every call and delegates to the static
 * provideSchedule; no instance is retained here.
 */
package app.di.providers;

import app.articles.UseCasesWrapper;
import app.presenter5.TimelinePresenter;
import data.store.PatientDataStore;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContactScheduleFactory implements Factory<TimelinePresenter> {
  private final AppModule module;

  private final Provider<UseCasesWrapper> contactApi;

  /**
   * Only stored by the constructor; resolved on each get().
   */
  private final Provider<PatientDataStore> contactStore;

  public ContactScheduleFactory(AppModule module, Provider<UseCasesWrapper> contactApi,
                                Provider<PatientDataStore> contactStore) {
    this.module = module;
    this.contactApi = contactApi;
    this.contactStore = contactStore;
  }

  public static ContactScheduleFactory create(AppModule module, Provider<UseCasesWrapper> contactApi,
      Provider<PatientDataStore> contactStore) {
    return new ContactScheduleFactory(module, contactApi, contactStore);
  }

  public static TimelinePresenter provideSchedule(AppModule module, UseCasesWrapper contactApi,
      PatientDataStore contactStore) {
    // A null from provideLogStore turns into a NullPointerException via
    // Preconditions.checkNotNull.
    return Preconditions.checkNotNull(module.provideLogStore(contactApi, contactStore));
  }

  @Override
  public TimelinePresenter get() {
    // contactApi is queried before contactStore, matching the module method's parameter order.
    return provideSchedule(module, contactApi.get(), contactStore.get());
  }
}
