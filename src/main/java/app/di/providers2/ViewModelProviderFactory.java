/*
 * Dagger factory that builds a PharmacyNominationViewModel from a UseCasesWrapper taken from a
 * Provider; get resolves the provider and passes the result to newInstance.
 */
package app.di.providers2;

import app.articles.UseCasesWrapper;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ViewModelProviderFactory implements Factory<PharmacyNominationViewModel> {
    private final Provider<UseCasesWrapper> provider;

    public ViewModelProviderFactory(Provider<UseCasesWrapper> provider) {
        this.provider = provider;
    }

    public static ViewModelProviderFactory create(Provider<UseCasesWrapper> provider) {
        return new ViewModelProviderFactory(provider);
    }

    public static PharmacyNominationViewModel newInstance(UseCasesWrapper wrapper) {
        return new PharmacyNominationViewModel(wrapper);
    }

    @Override
    public PharmacyNominationViewModel get() {
        // The provider is asked again on every call, and every call returns a newly constructed
        // view model.
        return newInstance(this.provider.get());
    }
}
