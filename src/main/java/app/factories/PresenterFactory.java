package app.factories;

import com.rennevo.network.GeneralApiService;

import app.repo.CacheManager;

import iw.a_2;

import su.e_2;

/**
 * Each get() reads both providers and builds a new PdfViewModel; this factory keeps no instance
 * between calls.
 */
public final class PresenterFactory implements e_2<PdfViewModel> {
    private final a_2<GeneralApiService> networkService;
    private final a_2<CacheManager> presenterProvider;

    public PresenterFactory(a_2<GeneralApiService> serviceProvider, a_2<CacheManager> cacheProvider) {
        this.networkService = serviceProvider;
        this.presenterProvider = cacheProvider;
    }

    public static PresenterFactory of(a_2<GeneralApiService> serviceProvider, a_2<CacheManager> cacheProvider) {
        return new PresenterFactory(serviceProvider, cacheProvider);
    }

    /**
     * Builds the model directly from ready dependencies, with no providers involved.
     */
    public static PdfViewModel createPresenter(GeneralApiService service, CacheManager cache) {
        return new PdfViewModel(service, cache);
    }

    @Override
    public PdfViewModel get() {
        return createPresenter(networkService.get(), presenterProvider.get());
    }
}
