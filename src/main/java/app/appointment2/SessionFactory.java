package app.appointment2;

import app.repo.CacheManager;

import com.rennevo.network.AuthorizationApiService;
import com.rennevo.network.UserSessionApiService;

import iw.Provider2;

import su.Factory;

/**
 * Holds providers, not instances, so the three dependencies are resolved only when get runs.
 */
public final class SessionFactory implements Factory<ServiceDetailViewModel> {
    private final Provider2<AuthorizationApiService> authProvider;
    private final Provider2<UserSessionApiService> sessionProvider;
    private final Provider2<CacheManager> clientProvider;

    public SessionFactory(Provider2<AuthorizationApiService> authProvider,
                          Provider2<UserSessionApiService> sessionProvider,
                          Provider2<CacheManager> clientProvider) {
        this.authProvider = authProvider;
        this.sessionProvider = sessionProvider;
        this.clientProvider = clientProvider;
    }

    public static SessionFactory create(Provider2<AuthorizationApiService> authProvider,
                                        Provider2<UserSessionApiService> sessionProvider,
                                        Provider2<CacheManager> clientProvider) {
        return new SessionFactory(authProvider, sessionProvider, clientProvider);
    }

    /**
     * Argument order must match the ServiceDetailViewModel constructor: authorization service,
     * session service, cache.
     */
    public static ServiceDetailViewModel newInstance(AuthorizationApiService firstParam,
                                               UserSessionApiService secondParam,
                                               CacheManager thirdParam) {
        return new ServiceDetailViewModel(firstParam, secondParam, thirdParam);
    }

    @Override
    public ServiceDetailViewModel get() {
        // All three providers are read on every call, so each get builds a new view model.
        return newInstance(this.authProvider.get(), this.sessionProvider.get(), this.clientProvider.get());
    }
}
