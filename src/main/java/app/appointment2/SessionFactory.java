/*
 * Dagger factory for ServiceDetailViewModel, which needs an authorization API service, a user
 * session API service and a CacheManager. The three providers are stored at construction. Each
 * get() asks them for instances and forwards them through newInstance, which fixes the argument
 * order the view model constructor expects.
 */
package app.appointment2;

import app.repo.CacheManager;

import com.rennevo.network.AuthorizationApiService;
import com.rennevo.network.UserSessionApiService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SessionFactory implements Factory<ServiceDetailViewModel> {
    private final Provider<AuthorizationApiService> authProvider;
    private final Provider<UserSessionApiService> sessionProvider;
    private final Provider<CacheManager> clientProvider;

    public SessionFactory(Provider<AuthorizationApiService> authProvider,
                          Provider<UserSessionApiService> sessionProvider,
                          Provider<CacheManager> clientProvider) {
        this.authProvider = authProvider;
        this.sessionProvider = sessionProvider;
        this.clientProvider = clientProvider;
    }

    public static SessionFactory create(Provider<AuthorizationApiService> authProvider,
                                        Provider<UserSessionApiService> sessionProvider,
                                        Provider<CacheManager> clientProvider) {
        return new SessionFactory(authProvider, sessionProvider, clientProvider);
    }

    /**
     * Static so a caller that already holds the three dependencies can build the view model
     * without a factory instance.
     */
    public static ServiceDetailViewModel newInstance(AuthorizationApiService firstParam,
                                               UserSessionApiService secondParam,
                                               CacheManager thirdParam) {
        return new ServiceDetailViewModel(firstParam, secondParam, thirdParam);
    }

    @Override
    public ServiceDetailViewModel get() {
        // Each call builds a new view model; whether the services are shared across view models
        // depends on the bindings behind the providers.
        return newInstance(this.authProvider.get(), this.sessionProvider.get(), this.clientProvider.get());
    }
}
