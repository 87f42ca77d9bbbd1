package accountdetails;

import app.articles.UseCasesWrapper;

import app.authorization.AuthorizationRepoWrapper;

import iw.a_2;

import su.e_2;

/**
 * Builds AccountDetailsPresenter instances from two held sources.
 */
public final class SessionDataProvider implements e_2<AccountDetailsPresenter> {
  private final a_2<UseCasesWrapper> sessionProvider;

  private final a_2<AuthorizationRepoWrapper> profileProvider;

  public SessionDataProvider(a_2<UseCasesWrapper> sessionProvider,
      a_2<AuthorizationRepoWrapper> profileProvider) {
    this.sessionProvider = sessionProvider;
    this.profileProvider = profileProvider;
  }

  /**
   * Each call creates a new presenter from fresh get() calls on both sources; no presenter is kept
   * here.
   */
  @Override
  public AccountDetailsPresenter get() {
    return create(sessionProvider.get(), profileProvider.get());
  }

  public static SessionDataProvider of(a_2<UseCasesWrapper> sessionProvider, a_2<AuthorizationRepoWrapper> profileProvider) {
    return new SessionDataProvider(sessionProvider, profileProvider);
  }

  /**
   * Static, so a presenter can be built directly without a provider instance.
   */
  public static AccountDetailsPresenter create(UseCasesWrapper sessionApi,
      AuthorizationRepoWrapper profile) {
    return new AccountDetailsPresenter(sessionApi, profile);
  }
}
