package app.appointment2;

import app.articles.UseCasesWrapper;

import app.booking.GlobalSettingsHolder;

import iw.Provider2;

import su.Factory;

public final class RepositoryFactory implements Factory<ServiceCatalogueSearchViewModel> {
    /**
     * Providers are held rather than values, so dependencies resolve only inside get.
     */
    private final Provider2<UseCasesWrapper> firstProvider;
    private final Provider2<GlobalSettingsHolder> secondProvider;

    public RepositoryFactory(Provider2<UseCasesWrapper> firstProvider,
                             Provider2<GlobalSettingsHolder> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static RepositoryFactory create(Provider2<UseCasesWrapper> firstProvider,
                                           Provider2<GlobalSettingsHolder> secondProvider) {
        return new RepositoryFactory(firstProvider, secondProvider);
    }

    /**
     * For callers that already have both dependencies and need no providers.
     */
    public static ServiceCatalogueSearchViewModel newInstance(UseCasesWrapper firstParam, GlobalSettingsHolder secondParam) {
        return new ServiceCatalogueSearchViewModel(firstParam, secondParam);
    }

    @Override
    public ServiceCatalogueSearchViewModel get() {
        // Both providers are queried on every call, and a new view model is always built.
        return newInstance(this.firstProvider.get(), this.secondProvider.get());
    }
}
