/*
 * Dagger factory that produces a new CommunicationPreferenceViewModel on each get(), built from
 * the UseCasesWrapper and LorbeRixRepoWrapper that the providers hold at that moment. create and
 * the constructor only store the providers. newInstance is the static path for callers that
 * already have the dependencies.
 */
package app.appointments;

import app.medication.reminders.LorbeRixRepoWrapper;

import app.articles.UseCasesWrapper;

public final class RemindersFactory implements dagger.internal.Factory<CommunicationPreferenceViewModel> {
  private final javax.inject.Provider<UseCasesWrapper> clinicProvider;

  /**
   * Provides the LorbeRixRepoWrapper that reaches the view model as its reminderManager argument.
   */
  private final javax.inject.Provider<LorbeRixRepoWrapper> reminderProvider;

  public RemindersFactory(javax.inject.Provider<UseCasesWrapper> clinicProvider,
      javax.inject.Provider<LorbeRixRepoWrapper> reminderProvider) {
    this.clinicProvider = clinicProvider;
    this.reminderProvider = reminderProvider;
  }

  public static RemindersFactory create(javax.inject.Provider<UseCasesWrapper> clinicProvider,
      javax.inject.Provider<LorbeRixRepoWrapper> reminderProvider) {
    return new RemindersFactory(clinicProvider, reminderProvider);
  }

  public static CommunicationPreferenceViewModel newInstance(UseCasesWrapper clinic,
      LorbeRixRepoWrapper reminderManager) {
    return new CommunicationPreferenceViewModel(clinic, reminderManager);
  }

  @Override
  public CommunicationPreferenceViewModel get() {
    // Both providers are read again on every call, so each call builds a new view model.
    return newInstance(clinicProvider.get(), reminderProvider.get());
  }
}
