/*
 * Builds a new ReminderViewModel for dependency injection through Dagger's Factory interface. Each
 * get() call resolves a UseCasesWrapper and a LorbeRixRepoWrapper from the stored providers and
 * hands them to newInstance, so this class never caches a view model.
 */
package app.di;

import app.articles.UseCasesWrapper;

import app.medication.reminders.LorbeRixRepoWrapper;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SessionFactoryProvider implements Factory<ReminderViewModel> {
    private final Provider<UseCasesWrapper> settingsProvider;
    private final Provider<LorbeRixRepoWrapper> apiProvider;

    public SessionFactoryProvider(Provider<UseCasesWrapper> settingsProvider, Provider<LorbeRixRepoWrapper> apiProvider) {
        this.settingsProvider = settingsProvider;
        this.apiProvider = apiProvider;
    }

    /**
     * Only stores the two providers. Nothing is resolved until get() runs.
     */
    public static SessionFactoryProvider create(Provider<UseCasesWrapper> settingsProvider,
                                               Provider<LorbeRixRepoWrapper> apiProvider) {
        return new SessionFactoryProvider(settingsProvider, apiProvider);
    }

    /**
     * Builds the view model straight from already-resolved dependencies, with no provider lookup.
     * get() delegates to this method.
     */
    public static ReminderViewModel newInstance(UseCasesWrapper configUseCase,
                                               LorbeRixRepoWrapper reminderRepository) {
        return new ReminderViewModel(configUseCase, reminderRepository);
    }

    @Override
    public ReminderViewModel get() {
        return newInstance(settingsProvider.get(),
                          apiProvider.get());
    }
}
