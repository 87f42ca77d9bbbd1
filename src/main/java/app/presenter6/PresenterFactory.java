package app.presenter6;

import app.articles.UseCasesWrapper;
import app.usecase.FormStore;

import iw.a_2;

import su.e_2;

/**
 * Creates {@link LinkageFlowPresenter} instances from the injected providers.
 */
public final class PresenterFactory implements e_2<LinkageFlowPresenter> {
    private final a_2<UseCasesWrapper> apiProvider;
    private final a_2<FormStore> repositoryProvider;

    public PresenterFactory(a_2<UseCasesWrapper> apiProvider, a_2<FormStore> repositoryProvider) {
        this.apiProvider = apiProvider;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Only stores the providers. Nothing is fetched from them until get() is called.
     */
    public static PresenterFactory create(a_2<UseCasesWrapper> apiProvider, a_2<FormStore> repositoryProvider) {
        return new PresenterFactory(apiProvider, repositoryProvider);
    }

    public static LinkageFlowPresenter newInstance(UseCasesWrapper useCases, FormStore formStore) {
        return new LinkageFlowPresenter(useCases, formStore);
    }

    @Override
    public LinkageFlowPresenter get() {
        // Each call builds a new presenter and asks both providers again, so no instance is shared
        // between calls.
        return newInstance(apiProvider.get(), repositoryProvider.get());
    }
}
