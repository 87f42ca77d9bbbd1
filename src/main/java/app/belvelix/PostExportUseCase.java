/*
 * Posts an export request built from the FilterState's selected ids and emits the export id from
 * the response. The ids are read at subscription through fromCallable and wrapped in a
 * FormatSelectionRequest before the post. The selection is cleared in doOnNext, so it is reset
 * only after an id arrives, and a failed post leaves it intact.
 */
package app.belvelix;

import app.model.FilterState;

import app.repo.CacheManager;

import app.request.FormatSelectionRequest;

import com.rennevo.network.UserSessionApiService;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import java.util.List;

import app.articles.BaseUseCase;

import healthrecord.MedicalRecordExportResponse;

public class PostExportUseCase extends BaseUseCase<Observable<String>, Void> {

    public PostExportUseCase(UserSessionApiService api, CacheManager cacheManager) {
        super(api, cacheManager);
    }

    public Observable<String> execute(Void param) {
        return Observable.fromCallable(this::getSelectedIds)
                .map(FormatSelectionRequest::new)
                .flatMap(this::postExport)
                .map(MedicalRecordExportResponse::getExportId)
                .doOnNext(this::clearExport);
    }

    private ObservableSource<MedicalRecordExportResponse> postExport(FormatSelectionRequest request) throws Throwable {
        return api.postMedicalRecordExport(request);
    }

    private List<Integer> getSelectedIds() {
        // A FilterState must already be stored; otherwise dereferencing null fails the stream at
        // subscription.
        return cacheManager.get(FilterState.class).getSelectedIds();
    }

    /**
     * Receives the export id only to fit doOnNext; it re-reads the stored FilterState and clears
     * its selection.
     */
    private void clearExport(String contactId) throws Throwable {
        FilterState exportFormatSelection = cacheManager.get(FilterState.class);
        exportFormatSelection.clearSelection();
    }
}
