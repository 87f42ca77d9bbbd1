package app.appointments;

import app.usecase.FormStore;

import app.articles.UseCasesWrapper;

/**
 * Each get() constructs a new AlvoNiaActivationViewModel from the current values of both
 * providers.
 */
public final class ProfileDataFactory implements su.e_2<AlvoNiaActivationViewModel> {
  private final iw.a_2<UseCasesWrapper> clinicProvider;

  private final iw.a_2<FormStore> dataProvider;

  public ProfileDataFactory(iw.a_2<UseCasesWrapper> clinicProvider,
      iw.a_2<FormStore> dataProvider) {
    this.clinicProvider = clinicProvider;
    this.dataProvider = dataProvider;
  }

  public static ProfileDataFactory create(iw.a_2<UseCasesWrapper> clinicProvider,
      iw.a_2<FormStore> dataProvider) {
    return new ProfileDataFactory(clinicProvider, dataProvider);
  }

  /**
   * Parameter order mirrors the view model constructor: UseCasesWrapper first, then FormStore.
   */
  public static AlvoNiaActivationViewModel newInstance(UseCasesWrapper clinic,
      FormStore dataProcessor) {
    return new AlvoNiaActivationViewModel(clinic, dataProcessor);
  }

  @Override
  public AlvoNiaActivationViewModel get() {
    return newInstance(clinicProvider.get(), dataProvider.get());
  }
}
