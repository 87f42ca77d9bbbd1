package app.di.providers;

import app.presenter.patient.AbstractRegistrationPresenter;
import iw.a_2;
import app.articles.UseCasesWrapper;
import su.e_2;
import su.i_2;

/**
 * Supplies AbstractRegistrationPresenter through provideContextHolder, which builds a
 * PrescriptionPresenter from the use-case wrapper alone.
 */
public final class ServiceModule_ProvideContextFactory
    implements e_2<AbstractRegistrationPresenter> {

  private final ServiceModule module;
  private final a_2<UseCasesWrapper> useCasesProvider;

  public ServiceModule_ProvideContextFactory(ServiceModule module,
      a_2<UseCasesWrapper> useCasesProvider) {
    this.module = module;
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public AbstractRegistrationPresenter get() {
    // The use cases are fetched on each call, so every call yields a new presenter.
    return provideContextInstance(module, useCasesProvider.get());
  }

  public static ServiceModule_ProvideContextFactory create(ServiceModule module,
      a_2<UseCasesWrapper> useCasesProvider) {
    return new ServiceModule_ProvideContextFactory(module, useCasesProvider);
  }

  public static AbstractRegistrationPresenter provideContextInstance(ServiceModule instance,
      UseCasesWrapper useCases) {
    return i_2.e(instance.provideContextHolder(useCases));
  }
}
