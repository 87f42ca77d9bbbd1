package app.di.providers;

import app.articles.UseCasesWrapper;
import appointment.mvp.ProviderListPresenter;
import iw.a_2;
import su.e_2;
import su.i_2;

/**
 * Builds the appointment.mvp ProviderListPresenter through provideContextStore. This is not the
 * app.booking.mvp class of the same simple name.
 */
public final class CoreFactory implements e_2<ProviderListPresenter> {
  private final ServiceModule module;

  private final a_2<UseCasesWrapper> coreProvider;

  public CoreFactory(ServiceModule module, a_2<UseCasesWrapper> coreProvider) {
    this.module = module;
    this.coreProvider = coreProvider;
  }

  @Override
  public ProviderListPresenter get() {
    // Nothing is cached here; each call reads coreProvider again.
    return provideContextStore(module, coreProvider.get());
  }

  public static CoreFactory create(
      ServiceModule module, a_2<UseCasesWrapper> coreProvider) {
    return new CoreFactory(module, coreProvider);
  }

  public static ProviderListPresenter provideContextStore(
      ServiceModule instance, UseCasesWrapper core) {
    return i_2.e(instance.provideContextStore(core));
  }
}
