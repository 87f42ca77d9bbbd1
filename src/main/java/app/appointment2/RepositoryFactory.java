/*
 * Dagger factory that builds a ServiceCatalogueSearchViewModel from a UseCasesWrapper and a
 * GlobalSettingsHolder. get() pulls one value from each stored provider and passes both, in
 * constructor order, to newInstance, so every call yields a new view model.
 */
package app.appointment2;

import app.articles.UseCasesWrapper;

import app.booking.GlobalSettingsHolder;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class RepositoryFactory implements Factory<ServiceCatalogueSearchViewModel> {
    private final Provider<UseCasesWrapper> firstProvider;
    private final Provider<GlobalSettingsHolder> secondProvider;

    public RepositoryFactory(Provider<UseCasesWrapper> firstProvider,
                             Provider<GlobalSettingsHolder> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static RepositoryFactory create(Provider<UseCasesWrapper> firstProvider,
                                           Provider<GlobalSettingsHolder> secondProvider) {
        return new RepositoryFactory(firstProvider, secondProvider);
    }

    /**
     * Static so a caller that already holds both dependencies can build the view model without a
     * factory instance or providers.
     */
    public static ServiceCatalogueSearchViewModel newInstance(UseCasesWrapper firstParam, GlobalSettingsHolder secondParam) {
        return new ServiceCatalogueSearchViewModel(firstParam, secondParam);
    }

    @Override
    public ServiceCatalogueSearchViewModel get() {
        // The providers are queried on each call, so whether the two dependencies are shared or
        // fresh depends on how each provider is bound.
        return newInstance(this.firstProvider.get(), this.secondProvider.get());
    }
}
