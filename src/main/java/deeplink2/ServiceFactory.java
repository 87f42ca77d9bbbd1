/*
 * Builds DeepLinkingPresenter instances for Dagger from four providers. The constructor and create
 * only store the providers. Each call to get() asks all four for a value, in constructor order,
 * and hands them to newInstance, which calls the presenter's constructor directly. newInstance can
 * also be used on its own when the four services are already at hand.
 */
package deeplink2;

import com.rennevo.network.AuthorizationApiService;
import com.rennevo.network.UserSessionApiService;

import app.repo.CacheManager;
import app.security.KeyStoreKeyProvider;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ServiceFactory implements Factory<DeepLinkingPresenter> {

    private final Provider<AuthorizationApiService> authorizationApi;
    private final Provider<UserSessionApiService> userSessionApi;
    private final Provider<CacheManager> repository;
    private final Provider<KeyStoreKeyProvider> settings;

    public ServiceFactory(Provider<AuthorizationApiService> authorizationApi, Provider<UserSessionApiService> userSessionApi, Provider<CacheManager> repository, Provider<KeyStoreKeyProvider> settings) {
        this.authorizationApi = authorizationApi;
        this.userSessionApi = userSessionApi;
        this.repository = repository;
        this.settings = settings;
    }

    public static ServiceFactory create(Provider<AuthorizationApiService> authorizationApi, Provider<UserSessionApiService> userSessionApi, Provider<CacheManager> repository, Provider<KeyStoreKeyProvider> settings) {
        return new ServiceFactory(authorizationApi, userSessionApi, repository, settings);
    }

    public static DeepLinkingPresenter newInstance(AuthorizationApiService authorizationService, UserSessionApiService userSessionService, CacheManager repository, KeyStoreKeyProvider settings) {
        return new DeepLinkingPresenter(authorizationService, userSessionService, repository, settings);
    }

    @Override
    public DeepLinkingPresenter get() {
        // Providers are asked for values only here, so nothing is resolved until a presenter is
        // requested.
        return newInstance(authorizationApi.get(), userSessionApi.get(), repository.get(), settings.get());
    }
}
