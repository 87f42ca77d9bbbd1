package app.di.providers;

import app.articles.UseCasesWrapper;
import app.presenter5.TimelinePresenter;
import data.store.PatientDataStore;
import provider.Provider2;
import inject.Factory;
import inject.Preconditions;

/**
 * Builds TimelinePresenter from contactApi and contactStore. Nothing is cached here.
 */
public final class ContactScheduleFactory implements Factory<TimelinePresenter> {
  private final AppModule module;

  private final Provider2<UseCasesWrapper> contactApi;

  private final Provider2<PatientDataStore> contactStore;

  public ContactScheduleFactory(AppModule module, Provider2<UseCasesWrapper> contactApi,
                                Provider2<PatientDataStore> contactStore) {
    this.module = module;
    this.contactApi = contactApi;
    this.contactStore = contactStore;
  }

  public static ContactScheduleFactory create(AppModule module, Provider2<UseCasesWrapper> contactApi,
      Provider2<PatientDataStore> contactStore) {
    return new ContactScheduleFactory(module, contactApi, contactStore);
  }

  /**
   * Callers with resolved values may use this directly. provideLogStore must return non-null or
   * this call fails.
   */
  public static TimelinePresenter provideSchedule(AppModule module, UseCasesWrapper contactApi,
      PatientDataStore contactStore) {
    return Preconditions.checkNotNull(module.provideLogStore(contactApi, contactStore));
  }

  @Override
  public TimelinePresenter get() {
    return provideSchedule(module, contactApi.get(), contactStore.get());
  }
}
