/*
 * Provides the ToggleState options, returning the value stored in the CacheManager when there is
 * one. Otherwise it fetches from the API, maps the response with ReferenceMapper2, and stores the
 * result. An API error is replaced by a ToggleState(false), which passes through doOnNext and is
 * stored too, so later calls return it without retrying.
 */
package app.belvelix;

import app.mapper3.ReferenceMapper2;

import app.model.ToggleState;

import app.repo.CacheManager;

import com.rennevo.network.UserSessionApiService;

import io.reactivex.rxjava3.core.Observable;

import app.articles.BaseUseCase;

import healthrecord.ContentIndex;

public class MedicalRecordOptionsLoader extends BaseUseCase<Observable<ToggleState>, Void> {

    public MedicalRecordOptionsLoader(UserSessionApiService api, CacheManager cacheManager) {
        super(api, cacheManager);
    }

    public Observable<ToggleState> execute(Void param) {
        return Observable.fromCallable(this::loadOptions);
    }

    private ToggleState loadOptions() throws Exception {
        ToggleState cachedOptions = cacheManager.get(ToggleState.class);
        if (cachedOptions != null)
            return cachedOptions;
        // blockingFirst waits on whichever thread subscribes to the outer fromCallable until the
        // API emits or errors.
        return api.getMedicalRecordOptions()
                .map(MedicalRecordOptionsLoader::mapOptionsResponse)
                .onErrorReturn(MedicalRecordOptionsLoader::fallbackOptions)
                .doOnNext(this::cacheOptions)
                .blockingFirst();
    }

    private static ToggleState mapOptionsResponse(ContentIndex response) throws Throwable {
        return new ReferenceMapper2().map(response);
    }

    private static ToggleState fallbackOptions(Throwable it) throws Throwable {
        return new ToggleState(false);
    }

    private void cacheOptions(ToggleState map) throws Throwable {
        cacheManager.save(map);
    }

}
