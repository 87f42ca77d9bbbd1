package app.di.providers2;

import com.rennevo.network.UserSessionApiService;

import app.repo.CacheManager;

import iw.a_2;

import su.e_2;

/**
 * Each get builds a new PharmacyProfileViewModel, taking both dependencies from their providers at
 * that moment.
 */
public final class PatientRepositoryFactory implements e_2<PharmacyProfileViewModel> {
    private final a_2<UserSessionApiService> apiServiceProvider;
    private final a_2<CacheManager> configProvider;

    public PatientRepositoryFactory(a_2<UserSessionApiService> apiServiceProvider, a_2<CacheManager> configProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.configProvider = configProvider;
    }

    public static PatientRepositoryFactory create(a_2<UserSessionApiService> apiServiceProvider, a_2<CacheManager> configProvider) {
        return new PatientRepositoryFactory(apiServiceProvider, configProvider);
    }

    /**
     * Argument order matters: the API service comes first, then the CacheManager that
     * configProvider supplies.
     */
    public static PharmacyProfileViewModel newInstance(UserSessionApiService apiService, CacheManager cacheManager) {
        return new PharmacyProfileViewModel(apiService, cacheManager);
    }

    @Override
    public PharmacyProfileViewModel get() {
        return newInstance(this.apiServiceProvider.get(), this.configProvider.get());
    }
}
