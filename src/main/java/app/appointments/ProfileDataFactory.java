/*
 * Dagger factory that wires a UseCasesWrapper and a FormStore into AlvoNiaActivationViewModel.
 * create only wraps the constructor. newInstance takes ready dependencies for callers that bypass
 * the providers.
 */
package app.appointments;

import app.usecase.FormStore;

import app.articles.UseCasesWrapper;

/**
 * Each get() constructs a new AlvoNiaActivationViewModel from the current values of both
 * providers.
 */
public final class ProfileDataFactory implements dagger.internal.Factory<AlvoNiaActivationViewModel> {
  private final javax.inject.Provider<UseCasesWrapper> clinicProvider;

  /**
   * Supplies the FormStore that newInstance passes on as the view model's second argument, named
   * dataProcessor there.
   */
  private final javax.inject.Provider<FormStore> dataProvider;

  public ProfileDataFactory(javax.inject.Provider<UseCasesWrapper> clinicProvider,
      javax.inject.Provider<FormStore> dataProvider) {
    this.clinicProvider = clinicProvider;
    this.dataProvider = dataProvider;
  }

  public static ProfileDataFactory create(javax.inject.Provider<UseCasesWrapper> clinicProvider,
      javax.inject.Provider<FormStore> dataProvider) {
    return new ProfileDataFactory(clinicProvider, dataProvider);
  }

  public static AlvoNiaActivationViewModel newInstance(UseCasesWrapper clinic,
      FormStore dataProcessor) {
    return new AlvoNiaActivationViewModel(clinic, dataProcessor);
  }

  @Override
  public AlvoNiaActivationViewModel get() {
    // Clinic first, then data: the order mirrors the AlvoNiaActivationViewModel constructor
    // parameters.
    return newInstance(clinicProvider.get(), dataProvider.get());
  }
}
