/*
 * Produces an appointment.mvp ProviderListPresenter by resolving a UseCasesWrapper from its
 * provider and passing it to ServiceModule.provideContextStore; each get call repeats the lookup.
 */
package app.di.providers;

import app.articles.UseCasesWrapper;
import appointment.mvp.ProviderListPresenter;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreFactory implements Factory<ProviderListPresenter> {
  private final ServiceModule module;

  private final Provider<UseCasesWrapper> coreProvider;

  public CoreFactory(ServiceModule module, Provider<UseCasesWrapper> coreProvider) {
    this.module = module;
    this.coreProvider = coreProvider;
  }

  @Override
  public ProviderListPresenter get() {
    return provideContextStore(module, coreProvider.get());
  }

  public static CoreFactory create(
      ServiceModule module, Provider<UseCasesWrapper> coreProvider) {
    return new CoreFactory(module, coreProvider);
  }

  public static ProviderListPresenter provideContextStore(
      ServiceModule instance, UseCasesWrapper core) {
    // The module's result comes back unchanged when non-null; null makes checkNotNullFromProvides
    // throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideContextStore(core));
  }
}
