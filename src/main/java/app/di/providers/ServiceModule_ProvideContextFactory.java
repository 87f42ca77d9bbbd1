/*
 * Supplies AbstractRegistrationPresenter by passing the use-case wrapper from its provider to
 * ServiceModule.provideContextHolder, which builds a PrescriptionPresenter.
 */
package app.di.providers;

import app.presenter.patient.AbstractRegistrationPresenter;
import javax.inject.Provider;
import app.articles.UseCasesWrapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceModule_ProvideContextFactory
    implements Factory<AbstractRegistrationPresenter> {

  private final ServiceModule module;
  private final Provider<UseCasesWrapper> useCasesProvider;

  public ServiceModule_ProvideContextFactory(ServiceModule module,
      Provider<UseCasesWrapper> useCasesProvider) {
    this.module = module;
    this.useCasesProvider = useCasesProvider;
  }

  /**
   * The wrapper provider is read on each call, so each get() builds a fresh presenter.
   */
  @Override
  public AbstractRegistrationPresenter get() {
    return provideContextInstance(module, useCasesProvider.get());
  }

  public static ServiceModule_ProvideContextFactory create(ServiceModule module,
      Provider<UseCasesWrapper> useCasesProvider) {
    return new ServiceModule_ProvideContextFactory(module, useCasesProvider);
  }

  /**
   * Takes the wrapper directly so a caller can build the presenter without a factory; a null
   * return from the module would throw here.
   */
  public static AbstractRegistrationPresenter provideContextInstance(ServiceModule instance,
      UseCasesWrapper useCases) {
    return Preconditions.checkNotNullFromProvides(instance.provideContextHolder(useCases));
  }
}
