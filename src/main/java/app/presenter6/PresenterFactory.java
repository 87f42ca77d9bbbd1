/*
 * Dagger factory that builds a new LinkageFlowPresenter on each get(), using the current values
 * from two providers. create wraps the providers, and newInstance builds a presenter straight from
 * already-resolved dependencies.
 */
package app.presenter6;

import app.articles.UseCasesWrapper;
import app.usecase.FormStore;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Creates {@link LinkageFlowPresenter} instances from the injected providers.
 */
public final class PresenterFactory implements Factory<LinkageFlowPresenter> {
    private final Provider<UseCasesWrapper> apiProvider;
    private final Provider<FormStore> repositoryProvider;

    public PresenterFactory(Provider<UseCasesWrapper> apiProvider, Provider<FormStore> repositoryProvider) {
        this.apiProvider = apiProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static PresenterFactory create(Provider<UseCasesWrapper> apiProvider, Provider<FormStore> repositoryProvider) {
        return new PresenterFactory(apiProvider, repositoryProvider);
    }

    public static LinkageFlowPresenter newInstance(UseCasesWrapper useCases, FormStore formStore) {
        return new LinkageFlowPresenter(useCases, formStore);
    }

    @Override
    public LinkageFlowPresenter get() {
        // Both providers are queried on every call, so each presenter gets whatever instances the
        // providers return at that moment.
        return newInstance(apiProvider.get(), repositoryProvider.get());
    }
}
