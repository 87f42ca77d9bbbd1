/*
 * Emits the record currently held by the registered RecordSelection, without any network call.
 */
package app.belvelix;

import app.booking2.ServiceLocator;

import app.articles.BaseUseCase;
import app.model.DocumentRecord;
import app.model.RecordSelection;
import app.repo.CacheManager;
import com.rennevo.network.UserSessionApiService;
import io.reactivex.rxjava3.core.Observable;

public class SingleRecordLoader extends BaseUseCase<Observable<DocumentRecord>, String> {

    public SingleRecordLoader(UserSessionApiService apiService, CacheManager cacheManager) {
        super(apiService, cacheManager);
    }

    private DocumentRecord fetchRecord() throws Exception {
        return ServiceLocator.get(RecordSelection.class).getRecord();
    }

    public Observable<DocumentRecord> execute(String id) {
        // fromCallable delays the lookup until subscription, so the record selected at that moment
        // is emitted, and a thrown exception becomes an error signal.
        return Observable.fromCallable(() -> fetchRecord());
    }
}
