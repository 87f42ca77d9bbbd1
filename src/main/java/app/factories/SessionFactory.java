package app.factories;

import com.rennevo.network.UserSessionApiService;

import app.repo.CacheManager;

import iw.a_2;

import su.e_2;

/**
 * Each get() reads both providers and builds a new ResearchStudiesViewModel; this factory keeps no
 * instance between calls.
 */
public final class SessionFactory implements e_2<ResearchStudiesViewModel> {
    private final a_2<UserSessionApiService> networkService;
    private final a_2<CacheManager> sessionProvider;

    public SessionFactory(a_2<UserSessionApiService> serviceProvider, a_2<CacheManager> cacheProvider) {
        this.networkService = serviceProvider;
        this.sessionProvider = cacheProvider;
    }

    public static SessionFactory of(a_2<UserSessionApiService> serviceProvider, a_2<CacheManager> cacheProvider) {
        return new SessionFactory(serviceProvider, cacheProvider);
    }

    /**
     * Builds the model directly from ready dependencies, with no providers involved.
     */
    public static ResearchStudiesViewModel createSession(UserSessionApiService service, CacheManager cache) {
        return new ResearchStudiesViewModel(service, cache);
    }

    @Override
    public ResearchStudiesViewModel get() {
        return createSession(networkService.get(), sessionProvider.get());
    }
}
