/*
 * Dagger factory that builds a PelteNorViewModel from a UseCasesWrapper provider and a
 * ClinicalTrialRepoWrapper provider. get() reads both providers and passes the values to the
 * static newInstance, which calls the constructor.
 */
package app.research;

import app.articles.UseCasesWrapper;
import app.peltenor.ClinicalTrialRepoWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory: every get() builds a new PelteNorViewModel, and nothing is cached.
 */
public final class PresenterFactory implements Factory<PelteNorViewModel> {
    private final Provider<UseCasesWrapper> modelProvider;
    private final Provider<ClinicalTrialRepoWrapper> configProvider;

    public PresenterFactory(Provider<UseCasesWrapper> provider,
                            Provider<ClinicalTrialRepoWrapper> provider2) {

        modelProvider = provider;
        configProvider = provider2;
    }

    public static PresenterFactory create(Provider<UseCasesWrapper> provider,
                                          Provider<ClinicalTrialRepoWrapper> provider2) {

        return new PresenterFactory(provider, provider2);
    }

    /**
     * Code that already holds both dependencies can call this directly and skip the providers, and
     * get() goes through it too, so both paths construct the view model the same way.
     */
    public static PelteNorViewModel newInstance(UseCasesWrapper model,
                                                        ClinicalTrialRepoWrapper configV2) {

        return new PelteNorViewModel(model, configV2);
    }

    @Override
    public PelteNorViewModel get() {

        // Both providers are read on every call, model first, so whether the two arguments are
        // shared or new depends on each provider's own binding.
        return newInstance(modelProvider.get(), configProvider.get());
    }
}
