/*
 * Dagger factory that builds a PharmacySearchViewModel from a UserSessionApiService and a
 * CacheManager, each taken from its own Provider. create stores the two providers, and get
 * resolves both and passes them to newInstance, which calls the view model's constructor.
 */
package app.di.providers2;

import com.rennevo.network.UserSessionApiService;

import app.repo.CacheManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SessionRepositoryFactory implements Factory<PharmacySearchViewModel> {
    private final Provider<UserSessionApiService> apiServiceProvider;
    private final Provider<CacheManager> configProvider;

    public SessionRepositoryFactory(Provider<UserSessionApiService> apiServiceProvider, Provider<CacheManager> configProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.configProvider = configProvider;
    }

    public static SessionRepositoryFactory create(Provider<UserSessionApiService> apiServiceProvider, Provider<CacheManager> configProvider) {
        return new SessionRepositoryFactory(apiServiceProvider, configProvider);
    }

    /**
     * Callers that already hold both dependencies can use this static method without a factory
     * instance or providers.
     */
    public static PharmacySearchViewModel newInstance(UserSessionApiService apiService, CacheManager manager) {
        return new PharmacySearchViewModel(apiService, manager);
    }

    @Override
    public PharmacySearchViewModel get() {
        // Each call asks both providers again and constructs a new view model, so this factory
        // keeps no instance between calls.
        return newInstance(this.apiServiceProvider.get(), this.configProvider.get());
    }
}
