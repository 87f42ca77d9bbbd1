package app.appointments;

import app.articles.UseCasesWrapper;

/**
 * Each get() constructs a new UserTrackingViewModel from the single UseCasesWrapper provider.
 */
public final class ConfigFactory implements su.e_2<UserTrackingViewModel> {
  private final iw.a_2<UseCasesWrapper> clinicProvider;

  public ConfigFactory(iw.a_2<UseCasesWrapper> clinicProvider) {
    this.clinicProvider = clinicProvider;
  }

  public static ConfigFactory create(iw.a_2<UseCasesWrapper> clinicProvider) {
    return new ConfigFactory(clinicProvider);
  }

  public static UserTrackingViewModel newInstance(UseCasesWrapper clinic) {
    return new UserTrackingViewModel(clinic);
  }

  @Override
  public UserTrackingViewModel get() {
    return newInstance(clinicProvider.get());
  }
}
