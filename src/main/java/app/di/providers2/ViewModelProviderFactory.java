package app.di.providers2;

import app.articles.UseCasesWrapper;

import iw.a_2;

import su.e_2;

/**
 * Each get builds a new PharmacyNominationViewModel from the provider's current value; no instance
 * is cached here.
 */
public final class ViewModelProviderFactory implements e_2<PharmacyNominationViewModel> {
    private final a_2<UseCasesWrapper> provider;

    public ViewModelProviderFactory(a_2<UseCasesWrapper> provider) {
        this.provider = provider;
    }

    public static ViewModelProviderFactory create(a_2<UseCasesWrapper> provider) {
        return new ViewModelProviderFactory(provider);
    }

    /**
     * Builds the view model from an existing UseCasesWrapper without needing a factory.
     */
    public static PharmacyNominationViewModel newInstance(UseCasesWrapper wrapper) {
        return new PharmacyNominationViewModel(wrapper);
    }

    @Override
    public PharmacyNominationViewModel get() {
        return newInstance(this.provider.get());
    }
}
