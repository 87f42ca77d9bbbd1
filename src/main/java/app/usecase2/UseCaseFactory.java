package app.usecase2;

import factory.Factory;

import provider.Provider2;

import data.store.PatientDataStore;
import data.store.ReminderStore;

/**
 * Each get() takes a fresh ReminderStore and PatientDataStore from the providers and wraps them in
 * a new HomeRepoWrapper.
 */
public final class UseCaseFactory implements Factory<HomeRepoWrapper> {

    private final Provider2<ReminderStore> dataProvider;
    private final Provider2<PatientDataStore> configProvider;

    public UseCaseFactory(Provider2<ReminderStore> dataProvider, Provider2<PatientDataStore> configProvider) {
        this.dataProvider = dataProvider;
        this.configProvider = configProvider;
    }

    public static UseCaseFactory create(Provider2<ReminderStore> dataProvider, Provider2<PatientDataStore> configProvider) {
        return new UseCaseFactory(dataProvider, configProvider);
    }

    /**
     * Static entry point for callers that already hold both stores. The argument order matches the
     * HomeRepoWrapper constructor.
     */
    public static HomeRepoWrapper newInstance(ReminderStore dataProvider, PatientDataStore configProvider) {
        return new HomeRepoWrapper(dataProvider, configProvider);
    }

    @Override
    public HomeRepoWrapper get() {
        return newInstance(dataProvider.get(), configProvider.get());
    }
}
