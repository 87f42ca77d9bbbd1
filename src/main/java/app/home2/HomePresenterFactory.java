package app.home2;

import com.rennevo.network.AuthorizationApiService;
import com.rennevo.network.UserSessionApiService;

import app.repo.CacheManager;
import app.security.KeyStoreKeyProvider;

import iw.a_2;

import su.e_2;

/**
 * Each get() reads all four providers and builds a new HomePresenter; this factory keeps no
 * instance between calls.
 */
public final class HomePresenterFactory implements e_2<HomePresenter> {
    private final a_2<UserSessionApiService> userProvider;
    private final a_2<AuthorizationApiService> authProvider;
    /**
     * Despite the names, this field holds the cache provider and the next one holds the key
     * provider.
     */
    private final a_2<CacheManager> clinicProvider;
    private final a_2<KeyStoreKeyProvider> mapperProvider;

    public HomePresenterFactory(a_2<UserSessionApiService> sessionServiceProvider, a_2<AuthorizationApiService> authServiceProvider, a_2<CacheManager> cacheProvider, a_2<KeyStoreKeyProvider> keyProvider) {
        this.userProvider = sessionServiceProvider;
        this.authProvider = authServiceProvider;
        this.clinicProvider = cacheProvider;
        this.mapperProvider = keyProvider;
    }

    public static HomePresenterFactory of(a_2<UserSessionApiService> sessionServiceProvider, a_2<AuthorizationApiService> authServiceProvider, a_2<CacheManager> cacheProvider, a_2<KeyStoreKeyProvider> keyProvider) {
        return new HomePresenterFactory(sessionServiceProvider, authServiceProvider, cacheProvider, keyProvider);
    }

    /**
     * Arguments follow the HomePresenter constructor order: session service, authorization
     * service, cache, key provider. The two services differ in type, so swapping them fails to
     * compile.
     */
    public static HomePresenter createPresenter(UserSessionApiService sessionService, AuthorizationApiService authService, CacheManager cache, KeyStoreKeyProvider keyProvider) {
        return new HomePresenter(sessionService, authService, cache, keyProvider);
    }

    @Override
    public HomePresenter get() {
        return createPresenter(userProvider.get(), authProvider.get(), clinicProvider.get(), mapperProvider.get());
    }
}
