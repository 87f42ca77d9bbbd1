/*
 * Dagger-style factory that builds a new PdfViewModel on each get() call. It pulls a
 * GeneralApiService and a CacheManager from its two providers and passes them to the static
 * construction helper.
 */
package app.factories;

import com.rennevo.network.GeneralApiService;

import app.repo.CacheManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PresenterFactory implements Factory<PdfViewModel> {
    private final Provider<GeneralApiService> networkService;
    private final Provider<CacheManager> presenterProvider;

    public PresenterFactory(Provider<GeneralApiService> serviceProvider, Provider<CacheManager> cacheProvider) {
        this.networkService = serviceProvider;
        this.presenterProvider = cacheProvider;
    }

    public static PresenterFactory of(Provider<GeneralApiService> serviceProvider, Provider<CacheManager> cacheProvider) {
        return new PresenterFactory(serviceProvider, cacheProvider);
    }

    /**
     * Callable directly with ready instances, so a caller can build the view model without any
     * providers.
     */
    public static PdfViewModel createPresenter(GeneralApiService service, CacheManager cache) {
        return new PdfViewModel(service, cache);
    }

    @Override
    public PdfViewModel get() {
        // Providers are asked at each call rather than in the constructor, so every new view model
        // gets whatever the providers return at that moment.
        return createPresenter(networkService.get(), presenterProvider.get());
    }
}
