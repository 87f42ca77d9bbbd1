package app.articles;

import com.rennevo.network.GeneralApiService;

import app.repo.CacheManager;

/**
 * Base of the use cases that call the unauthenticated GeneralApiService (public files such as
 * article PDFs). R is the result type, P the parameter type.
 */
public abstract class MapMarker<R, P> {

    protected final GeneralApiService service;
    protected final CacheManager cacheManager;

    protected MapMarker(GeneralApiService service, CacheManager cacheManager) {
        this.service = service;
        this.cacheManager = cacheManager;
    }
}
