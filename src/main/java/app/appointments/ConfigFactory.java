/*
 * Dagger factory that creates a new UserTrackingViewModel on each get() from the current value of
 * its single UseCasesWrapper provider; newInstance builds one from a wrapper already in hand.
 */
package app.appointments;

import app.articles.UseCasesWrapper;

public final class ConfigFactory implements dagger.internal.Factory<UserTrackingViewModel> {
  private final javax.inject.Provider<UseCasesWrapper> clinicProvider;

  public ConfigFactory(javax.inject.Provider<UseCasesWrapper> clinicProvider) {
    this.clinicProvider = clinicProvider;
  }

  public static ConfigFactory create(javax.inject.Provider<UseCasesWrapper> clinicProvider) {
    return new ConfigFactory(clinicProvider);
  }

  public static UserTrackingViewModel newInstance(UseCasesWrapper clinic) {
    return new UserTrackingViewModel(clinic);
  }

  @Override
  public UserTrackingViewModel get() {
    // Reads the provider per request, so no view model is kept here.
    return newInstance(clinicProvider.get());
  }
}
