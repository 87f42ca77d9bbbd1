package app.articles;

import app.repo.CacheManager;

import com.rennevo.network.UserSessionApiService;

/**
 * Base of the app's use cases: an operation that takes one argument of type {@code P} and returns
 * its result {@code R} (an Rx stream). A use case writes its operation under one of the names
 * below; callers may invoke it under any of them, and every name runs the one the use case wrote.
 * Threading is the caller's choice ({@code compose(RxSchedulers...)}).
 *
 * The backend service and the cache manager are kept under the names the use cases read them by.
 */
public abstract class BaseUseCase<R, P> {

    private static final String[] OPERATION_NAMES = {
            "execute", "run", "buildUseCase", "buildObservable", "fetchSession", "fetch", "updateDetails",
            "configuredOperation"
    };

    protected final UserSessionApiService api;
    protected final UserSessionApiService apiService;
    protected final UserSessionApiService service;
    protected final UserSessionApiService userSessionApiService;
    protected final CacheManager cacheManager;
    protected final CacheManager cacheContext;
    protected final CacheManager serviceLocator;

    public BaseUseCase(UserSessionApiService apiService, CacheManager cacheManager) {
        this.api = apiService;
        this.apiService = apiService;
        this.service = apiService;
        this.userSessionApiService = apiService;
        this.cacheManager = cacheManager;
        this.cacheContext = cacheManager;
        this.serviceLocator = cacheManager;
    }

    public R execute(P params) {
        return operate(params);
    }

    public R run(P params) {
        return operate(params);
    }

    public R buildUseCase(P params) {
        return operate(params);
    }

    public R buildObservable(P params) {
        return operate(params);
    }

    public R fetchSession(P params) {
        return operate(params);
    }

    public R fetch(P params) {
        return operate(params);
    }

    public R updateDetails(P params) {
        return operate(params);
    }

    public R configuredOperation(P params) {
        return operate(params);
    }

    @SuppressWarnings("unchecked")
    private R operate(P params) {
        return (R) UseCaseOperations.invoke(this, BaseUseCase.class, OPERATION_NAMES, params);
    }
}
