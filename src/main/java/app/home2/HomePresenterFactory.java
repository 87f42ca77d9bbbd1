/*
 * Dagger-style factory producing a fresh HomePresenter from each get(). It resolves four providers
 * (session service, authorization service, cache and key provider) and passes them in that order
 * to the static construction helper, which calls the presenter's constructor.
 */
package app.home2;

import com.rennevo.network.AuthorizationApiService;
import com.rennevo.network.UserSessionApiService;

import app.repo.CacheManager;
import app.security.KeyStoreKeyProvider;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class HomePresenterFactory implements Factory<HomePresenter> {
    private final Provider<UserSessionApiService> userProvider;
    private final Provider<AuthorizationApiService> authProvider;
    private final Provider<CacheManager> clinicProvider;
    private final Provider<KeyStoreKeyProvider> mapperProvider;

    /**
     * The providers are stored only; nothing is resolved until get() is called.
     */
    public HomePresenterFactory(Provider<UserSessionApiService> sessionServiceProvider, Provider<AuthorizationApiService> authServiceProvider, Provider<CacheManager> cacheProvider, Provider<KeyStoreKeyProvider> keyProvider) {
        this.userProvider = sessionServiceProvider;
        this.authProvider = authServiceProvider;
        this.clinicProvider = cacheProvider;
        this.mapperProvider = keyProvider;
    }

    public static HomePresenterFactory of(Provider<UserSessionApiService> sessionServiceProvider, Provider<AuthorizationApiService> authServiceProvider, Provider<CacheManager> cacheProvider, Provider<KeyStoreKeyProvider> keyProvider) {
        return new HomePresenterFactory(sessionServiceProvider, authServiceProvider, cacheProvider, keyProvider);
    }

    /**
     * Direct construction path that needs no providers; its argument order matches HomePresenter's
     * constructor.
     */
    public static HomePresenter createPresenter(UserSessionApiService sessionService, AuthorizationApiService authService, CacheManager cache, KeyStoreKeyProvider keyProvider) {
        return new HomePresenter(sessionService, authService, cache, keyProvider);
    }

    @Override
    public HomePresenter get() {
        // Every call builds a new presenter and asks all four providers again, so shared instances
        // exist only if the providers themselves return the same object.
        return createPresenter(userProvider.get(), authProvider.get(), clinicProvider.get(), mapperProvider.get());
    }
}
