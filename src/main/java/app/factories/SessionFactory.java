/*
 * Dagger-style factory that returns a new ResearchStudiesViewModel from each get() call. It pulls
 * a UserSessionApiService and a CacheManager from its two providers and hands them, in that order,
 * to the static construction helper.
 */
package app.factories;

import com.rennevo.network.UserSessionApiService;

import app.repo.CacheManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SessionFactory implements Factory<ResearchStudiesViewModel> {
    private final Provider<UserSessionApiService> networkService;
    private final Provider<CacheManager> sessionProvider;

    public SessionFactory(Provider<UserSessionApiService> serviceProvider, Provider<CacheManager> cacheProvider) {
        this.networkService = serviceProvider;
        this.sessionProvider = cacheProvider;
    }

    public static SessionFactory of(Provider<UserSessionApiService> serviceProvider, Provider<CacheManager> cacheProvider) {
        return new SessionFactory(serviceProvider, cacheProvider);
    }

    /**
     * Builds the view model straight from instances, with no provider lookup, for callers that
     * already hold them.
     */
    public static ResearchStudiesViewModel createSession(UserSessionApiService service, CacheManager cache) {
        return new ResearchStudiesViewModel(service, cache);
    }

    @Override
    public ResearchStudiesViewModel get() {
        // Both providers are resolved again on every call, so nothing is cached between view
        // models.
        return createSession(networkService.get(), sessionProvider.get());
    }
}
