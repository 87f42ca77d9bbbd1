/*
 * Returns the stored RecordList when it has entries, and otherwise fetches the history from the
 * server, maps it with AddressMapper3, and saves it to the CacheManager. loadCachedGp substitutes
 * an EmptyRecordList for a missing entry. That keeps the filter from seeing null: an absent or
 * entry-less list is filtered out, and switchIfEmpty falls through to the server.
 */
package app.belvelix;

import app.mapper3.AddressMapper3;

import app.model.RecordList;

import app.repo.CacheManager;

import com.rennevo.network.UserSessionApiService;

import io.reactivex.rxjava3.core.Observable;

import app.articles.BaseUseCase;

public class GpWelteTorLoader extends BaseUseCase<Observable<RecordList>, Void> {

    private final AddressMapper3 responseMapper;

    public GpWelteTorLoader(UserSessionApiService api, CacheManager cacheManager) {
        super(api, cacheManager);
        this.responseMapper = new AddressMapper3();
    }

    public Observable<RecordList> execute(Void param) {
        return loadLocal()
                .filter(GpWelteTorLoader::hasEntries)
                .switchIfEmpty(fetchFromServer());
    }

    private Observable<RecordList> loadLocal() {
        return Observable.fromCallable(this::loadCachedGp);
    }

    private RecordList cacheGp(RecordList map) throws Throwable {
        // Saving the mapped list lets the next execute call serve it locally, provided it has
        // entries.
        cacheManager.save(map);
        return map;
    }

    private static boolean hasEntries(RecordList list) throws Throwable {
        return !list.getEntries().isEmpty();
    }

    private Observable<RecordList> fetchFromServer() {
        return api.getGpWelteTorHistory(false)
                .map(responseMapper::map)
                .map(this::cacheGp);
    }

    private RecordList loadCachedGp() throws Exception {
        RecordList cachedGp = cacheManager.get(RecordList.class);
        return cachedGp == null ? new RecordList.EmptyRecordList() : cachedGp;
    }
}
