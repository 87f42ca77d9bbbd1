package app.di.providers2;

import com.rennevo.network.UserSessionApiService;

import app.repo.CacheManager;

import iw.a_2;

import su.e_2;

/**
 * Each get builds a new PharmacySearchViewModel, taking both dependencies from their providers at
 * that moment.
 */
public final class SessionRepositoryFactory implements e_2<PharmacySearchViewModel> {
    private final a_2<UserSessionApiService> apiServiceProvider;
    private final a_2<CacheManager> configProvider;

    public SessionRepositoryFactory(a_2<UserSessionApiService> apiServiceProvider, a_2<CacheManager> configProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.configProvider = configProvider;
    }

    public static SessionRepositoryFactory create(a_2<UserSessionApiService> apiServiceProvider, a_2<CacheManager> configProvider) {
        return new SessionRepositoryFactory(apiServiceProvider, configProvider);
    }

    /**
     * Argument order matters: the API service comes first, then the CacheManager that
     * configProvider supplies.
     */
    public static PharmacySearchViewModel newInstance(UserSessionApiService apiService, CacheManager manager) {
        return new PharmacySearchViewModel(apiService, manager);
    }

    @Override
    public PharmacySearchViewModel get() {
        return newInstance(this.apiServiceProvider.get(), this.configProvider.get());
    }
}
