/*
 * Dagger factory that builds a new HomeRepoWrapper from a ReminderStore provider and a
 * PatientDataStore provider on every get().
 */
package app.usecase2;

import dagger.internal.Factory;

import javax.inject.Provider;

import data.store.PatientDataStore;
import data.store.ReminderStore;

public final class UseCaseFactory implements Factory<HomeRepoWrapper> {

    private final Provider<ReminderStore> dataProvider;
    private final Provider<PatientDataStore> configProvider;

    public UseCaseFactory(Provider<ReminderStore> dataProvider, Provider<PatientDataStore> configProvider) {
        this.dataProvider = dataProvider;
        this.configProvider = configProvider;
    }

    /**
     * Stores the providers without resolving them; that waits for get().
     */
    public static UseCaseFactory create(Provider<ReminderStore> dataProvider, Provider<PatientDataStore> configProvider) {
        return new UseCaseFactory(dataProvider, configProvider);
    }

    /**
     * Builds directly from resolved stores, for callers that already hold them.
     */
    public static HomeRepoWrapper newInstance(ReminderStore dataProvider, PatientDataStore configProvider) {
        return new HomeRepoWrapper(dataProvider, configProvider);
    }

    @Override
    public HomeRepoWrapper get() {
        // Each call resolves both providers again, so a new wrapper is built every time.
        return newInstance(dataProvider.get(), configProvider.get());
    }
}
