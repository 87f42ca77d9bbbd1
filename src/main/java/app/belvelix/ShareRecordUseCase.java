/*
 * Shares the selected records and emits the id of the resulting share. The selected ids are read
 * from the stored RecordSelection at subscription, sent as a ContentSelectionRequest, and the
 * response is mapped to a DocumentRecord by ContactMapper3. processShare then attaches that record
 * to the selection, clears the selection and emits the record's id. A RecordSelection must be
 * stored both before the request and when the response arrives.
 */
package app.belvelix;

import app.mapper3.ContactMapper3;

import app.model.DocumentRecord;
import app.model.RecordSelection;

import app.repo.CacheManager;

import app.request.ContentSelectionRequest;

import healthrecord.ShareMedicalRecordResponse;

import com.rennevo.network.UserSessionApiService;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import java.util.List;

import app.articles.BaseUseCase;

public class ShareRecordUseCase extends BaseUseCase<Observable<String>, Void> {

    private ContactMapper3 responseMapper;

    public ShareRecordUseCase(UserSessionApiService api, CacheManager cacheManager) {
        super(api, cacheManager);
        this.responseMapper = new ContactMapper3();
    }

    public Observable<String> execute(Void param) {
        return Observable.fromCallable(this::loadSelectedIds)
                .map(ContentSelectionRequest::new)
                .flatMap(this::shareRecord)
                .map(responseMapper::map)
                .map(this::processShare);
    }

    private String processShare(DocumentRecord documentRecord) throws Throwable {
        RecordSelection selection = cacheManager.get(RecordSelection.class);
        // The record is attached before the selection is cleared, and the cleared selection object
        // stays in the CacheManager.
        selection.setRecord(documentRecord);
        selection.clearSelection();
        return documentRecord.getId();
    }

    private List<Integer> loadSelectedIds() {
        // Read inside fromCallable, so the ids reflect the selection at subscription time, not
        // when execute was called.
        return cacheManager.get(RecordSelection.class).getSelectedIds();
    }

    private ObservableSource<ShareMedicalRecordResponse> shareRecord(ContentSelectionRequest request) throws Throwable {
        return api.shareMedicalRecord(request);
    }
}
