package app.di;

import app.articles.UseCasesWrapper;

import app.medication.reminders.LorbeRixRepoWrapper;

import iw.a_2;

import su.e_2;

/**
 * Builds a ReminderViewModel from two providers.
 */
public final class SessionFactoryProvider implements e_2<ReminderViewModel> {
    private final a_2<UseCasesWrapper> settingsProvider;
    private final a_2<LorbeRixRepoWrapper> apiProvider;

    public SessionFactoryProvider(a_2<UseCasesWrapper> settingsProvider, a_2<LorbeRixRepoWrapper> apiProvider) {
        this.settingsProvider = settingsProvider;
        this.apiProvider = apiProvider;
    }

    public static SessionFactoryProvider create(a_2<UseCasesWrapper> settingsProvider,
                                               a_2<LorbeRixRepoWrapper> apiProvider) {
        return new SessionFactoryProvider(settingsProvider, apiProvider);
    }

    /**
     * Static so the view model can be built from ready values without provider objects.
     */
    public static ReminderViewModel newInstance(UseCasesWrapper configUseCase,
                                               LorbeRixRepoWrapper reminderRepository) {
        return new ReminderViewModel(configUseCase, reminderRepository);
    }

    @Override
    public ReminderViewModel get() {
        // Both providers are read on every call, so each get() returns a new ReminderViewModel.
        return newInstance(settingsProvider.get(),
                          apiProvider.get());
    }
}
