/*
 * Dagger factory that builds an AccountDetailsPresenter from a UseCasesWrapper and an
 * AuthorizationRepoWrapper. It holds both dependencies as providers and resolves them only when
 * get() runs. It then passes them to the static create, which other code can also call directly.
 */
package accountdetails;

import app.articles.UseCasesWrapper;

import app.authorization.AuthorizationRepoWrapper;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SessionDataProvider implements Factory<AccountDetailsPresenter> {
  private final Provider<UseCasesWrapper> sessionProvider;

  private final Provider<AuthorizationRepoWrapper> profileProvider;

  public SessionDataProvider(Provider<UseCasesWrapper> sessionProvider,
      Provider<AuthorizationRepoWrapper> profileProvider) {
    this.sessionProvider = sessionProvider;
    this.profileProvider = profileProvider;
  }

  @Override
  public AccountDetailsPresenter get() {
    // Both providers are queried on every call, and a new presenter is built each time; no
    // instance is kept here.
    return create(sessionProvider.get(), profileProvider.get());
  }

  public static SessionDataProvider of(Provider<UseCasesWrapper> sessionProvider, Provider<AuthorizationRepoWrapper> profileProvider) {
    return new SessionDataProvider(sessionProvider, profileProvider);
  }

  public static AccountDetailsPresenter create(UseCasesWrapper sessionApi,
      AuthorizationRepoWrapper profile) {
    return new AccountDetailsPresenter(sessionApi, profile);
  }
}
