package app.appointments;

import app.medication.reminders.LorbeRixRepoWrapper;

import app.articles.UseCasesWrapper;

/**
 * Each get() constructs a new CommunicationPreferenceViewModel from the current values of both
 * providers.
 */
public final class RemindersFactory implements su.e_2<CommunicationPreferenceViewModel> {
  private final iw.a_2<UseCasesWrapper> clinicProvider;

  private final iw.a_2<LorbeRixRepoWrapper> reminderProvider;

  public RemindersFactory(iw.a_2<UseCasesWrapper> clinicProvider,
      iw.a_2<LorbeRixRepoWrapper> reminderProvider) {
    this.clinicProvider = clinicProvider;
    this.reminderProvider = reminderProvider;
  }

  public static RemindersFactory create(iw.a_2<UseCasesWrapper> clinicProvider,
      iw.a_2<LorbeRixRepoWrapper> reminderProvider) {
    return new RemindersFactory(clinicProvider, reminderProvider);
  }

  /**
   * Parameter order mirrors the view model constructor: UseCasesWrapper first, then the reminder
   * repository wrapper.
   */
  public static CommunicationPreferenceViewModel newInstance(UseCasesWrapper clinic,
      LorbeRixRepoWrapper reminderManager) {
    return new CommunicationPreferenceViewModel(clinic, reminderManager);
  }

  @Override
  public CommunicationPreferenceViewModel get() {
    return newInstance(clinicProvider.get(), reminderProvider.get());
  }
}
