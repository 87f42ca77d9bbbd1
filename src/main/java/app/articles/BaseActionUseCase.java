package app.articles;

import app.repo.CacheManager;

import com.rennevo.network.AuthorizationApiService;

/**
 * Base of the use cases that call the authorization service (sign-in, registration, linkage): one
 * operation from {@code P} to {@code R}, written under one of the names below and run under any of
 * them, as in {@link BaseUseCase}.
 */
public abstract class BaseActionUseCase<R, P> {

    private static final String[] OPERATION_NAMES = {"execute", "loadGeneralDictionaries"};

    protected final AuthorizationApiService apiService;
    protected final AuthorizationApiService service;
    protected final AuthorizationApiService authorizationApiService;
    protected final CacheManager cacheManager;
    protected final CacheManager cacheContext;
    protected final CacheManager serviceLocator;

    public BaseActionUseCase(AuthorizationApiService apiService, CacheManager cacheManager) {
        this.apiService = apiService;
        this.service = apiService;
        this.authorizationApiService = apiService;
        this.cacheManager = cacheManager;
        this.cacheContext = cacheManager;
        this.serviceLocator = cacheManager;
    }

    public R execute(P params) {
        return operate(params);
    }

    public R loadGeneralDictionaries(P params) {
        return operate(params);
    }

    @SuppressWarnings("unchecked")
    private R operate(P params) {
        return (R) UseCaseOperations.invoke(this, BaseActionUseCase.class, OPERATION_NAMES, params);
    }
}
