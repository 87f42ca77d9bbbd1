package app.patient.list;

import app.articles.UseCasesWrapper;
import app.authorization.AuthorizationRepoWrapper;
import app.security.KeyStoreKeyProvider;

import iw.a_2;

import su.e_2;

/**
 * Builds StartupPresenter from three providers. get() creates a new presenter on every call,
 * reading each dependency from its provider at that moment.
 */
public final class StartupPresenter_Factory implements e_2<StartupPresenter> {
  private final a_2<UseCasesWrapper> sessionDepsProvider;

  private final a_2<AuthorizationRepoWrapper> authDepsProvider;

  private final a_2<KeyStoreKeyProvider> keyProviderProvider;

  public StartupPresenter_Factory(a_2<UseCasesWrapper> sessionDepsProvider,
      a_2<AuthorizationRepoWrapper> authDepsProvider,
      a_2<KeyStoreKeyProvider> keyProviderProvider) {
    this.sessionDepsProvider = sessionDepsProvider;
    this.authDepsProvider = authDepsProvider;
    this.keyProviderProvider = keyProviderProvider;
  }

  @Override
  public StartupPresenter get() {
    return newInstance(sessionDepsProvider.get(), authDepsProvider.get(), keyProviderProvider.get());
  }

  public static StartupPresenter_Factory create(
      a_2<UseCasesWrapper> sessionDepsProvider,
      a_2<AuthorizationRepoWrapper> authDepsProvider,
      a_2<KeyStoreKeyProvider> keyProviderProvider) {
    return new StartupPresenter_Factory(sessionDepsProvider, authDepsProvider, keyProviderProvider);
  }

  /**
   * Creates a presenter directly from already-resolved dependencies, without going through the
   * providers.
   */
  public static StartupPresenter newInstance(UseCasesWrapper sessionDeps,
      AuthorizationRepoWrapper authDeps, KeyStoreKeyProvider keyProvider) {
    return new StartupPresenter(sessionDeps, authDeps, keyProvider);
  }
}
