/*
 * Dagger factory for StartupPresenter. get() asks each of the three providers for a value on every
 * call and constructs a new presenter from them, while create and newInstance offer the same
 * wiring statically.
 */
package app.patient.list;

import app.articles.UseCasesWrapper;
import app.authorization.AuthorizationRepoWrapper;
import app.security.KeyStoreKeyProvider;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class StartupPresenter_Factory implements Factory<StartupPresenter> {
  private final Provider<UseCasesWrapper> sessionDepsProvider;

  private final Provider<AuthorizationRepoWrapper> authDepsProvider;

  private final Provider<KeyStoreKeyProvider> keyProviderProvider;

  public StartupPresenter_Factory(Provider<UseCasesWrapper> sessionDepsProvider,
      Provider<AuthorizationRepoWrapper> authDepsProvider,
      Provider<KeyStoreKeyProvider> keyProviderProvider) {
    this.sessionDepsProvider = sessionDepsProvider;
    this.authDepsProvider = authDepsProvider;
    this.keyProviderProvider = keyProviderProvider;
  }

  @Override
  public StartupPresenter get() {
    // Providers are resolved on each call, so whether instances are shared depends on the
    // providers, not on this factory.
    return newInstance(sessionDepsProvider.get(), authDepsProvider.get(), keyProviderProvider.get());
  }

  public static StartupPresenter_Factory create(
      Provider<UseCasesWrapper> sessionDepsProvider,
      Provider<AuthorizationRepoWrapper> authDepsProvider,
      Provider<KeyStoreKeyProvider> keyProviderProvider) {
    return new StartupPresenter_Factory(sessionDepsProvider, authDepsProvider, keyProviderProvider);
  }

  public static StartupPresenter newInstance(UseCasesWrapper sessionDeps,
      AuthorizationRepoWrapper authDeps, KeyStoreKeyProvider keyProvider) {
    return new StartupPresenter(sessionDeps, authDeps, keyProvider);
  }
}
