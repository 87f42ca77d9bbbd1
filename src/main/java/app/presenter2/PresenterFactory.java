/*
 * Dagger factory that builds a new SessionPresenter2 from three providers on each get(). create
 * keeps the providers, and newInstance takes values that are already resolved.
 */
package app.presenter2;

import app.authorization.UserStatusRepoWrapper;

import app.articles.UseCasesWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.security.KeyStoreKeyProvider;

public final class PresenterFactory implements Factory<SessionPresenter2> {

    private final Provider<UseCasesWrapper> userProvider;
    private final Provider<KeyStoreKeyProvider> sessionProvider;
    private final Provider<UserStatusRepoWrapper> settingsProvider;

    public PresenterFactory(Provider<UseCasesWrapper> userProvider, Provider<KeyStoreKeyProvider> sessionProvider, Provider<UserStatusRepoWrapper> settingsProvider) {
        this.userProvider = userProvider;
        this.sessionProvider = sessionProvider;
        this.settingsProvider = settingsProvider;
    }

    /**
     * Static way to obtain the factory; it stores the providers without calling them.
     */
    public static PresenterFactory create(Provider<UseCasesWrapper> userProvider, Provider<KeyStoreKeyProvider> sessionProvider, Provider<UserStatusRepoWrapper> settingsProvider) {
        return new PresenterFactory(userProvider, sessionProvider, settingsProvider);
    }

    /**
     * Builds directly from resolved values, without going through the providers.
     */
    public static SessionPresenter2 newInstance(UseCasesWrapper userprovider, KeyStoreKeyProvider sessionprovider, UserStatusRepoWrapper settingsprovider) {
        return new SessionPresenter2(userprovider, sessionprovider, settingsprovider);
    }

    @Override
    public SessionPresenter2 get() {
        // Calls each provider's get() once per presenter, so whether dependencies are shared
        // depends on how those providers are scoped.
        return newInstance(userProvider.get(), sessionProvider.get(), settingsProvider.get());
    }
}
