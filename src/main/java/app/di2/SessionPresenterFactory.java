/*
 * Supplies SessionViewModel instances for dependency injection. Each get() call pulls a
 * UserSessionApiService and a CacheManager from the two providers and passes them to newInstance,
 * which calls the SessionViewModel constructor directly. The static create and newInstance methods
 * let callers build the factory, or a view model, without going through get().
 */
package app.di2;

import com.rennevo.network.UserSessionApiService;

import app.repo.CacheManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SessionPresenterFactory implements Factory<SessionViewModel> {

    private final Provider<UserSessionApiService> serviceProvider;

    private final Provider<CacheManager> presenterProvider;

    public SessionPresenterFactory(
            Provider<UserSessionApiService> serviceProvider, Provider<CacheManager> presenterProvider) {

        this.serviceProvider = serviceProvider;
        this.presenterProvider = presenterProvider;
    }

    public static SessionPresenterFactory create(
            Provider<UserSessionApiService> serviceProvider, Provider<CacheManager> presenterProvider) {

        return new SessionPresenterFactory(serviceProvider, presenterProvider);
    }

    public static SessionViewModel newInstance(UserSessionApiService service,
                                               CacheManager presenter) {
        return new SessionViewModel(service, presenter);
    }

    // region Factory implementation

    @Override
    public SessionViewModel get() {
        // Both providers are read again on every call, so each view model receives whatever the
        // providers return at that moment.
        return newInstance(serviceProvider.get(), presenterProvider.get());
    }
}
