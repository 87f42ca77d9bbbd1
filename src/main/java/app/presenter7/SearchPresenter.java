/*
 * Looks up one medical record by key through RecordByKeyLoader. It shows the result as a
 * ClinicGroup that joins the record mapped by NoteMapper with its attachments mapped by
 * PairMapper. Its class name matches the base class in app.presenter5, so the parent is written
 * with its full package.
 */
package app.presenter7;

import com.rennevo.network.UserSessionApiService;

import java.util.List;

import app.booking3.ClinicGroup;
import app.booking3.ContactDetails;
import app.belvelix.RecordByKeyLoader;
import app.mapping4.NoteMapper;
import app.mapping4.PairMapper;
import app.model.MedicalRecordDetail;
import app.repo.CacheManager;
import app.rx.RxSchedulers;

public class SearchPresenter extends app.presenter5.SearchPresenter {

    private RecordByKeyLoader remoteApi;

    private final NoteMapper mapper;

    private final PairMapper detailsMapper;

    public SearchPresenter(UserSessionApiService apiService,
                           CacheManager cacheManager) {
        remoteApi = new RecordByKeyLoader(apiService, cacheManager);
        mapper = new NoteMapper();
        detailsMapper = new PairMapper();
    }

    private void handleResult(final ClinicGroup result) throws Throwable {
        getView().hideProgress();
        // Shows whatever the mapping produced; unlike the other search presenters, there is no
        // branch for an empty result.
        getView().showData(result);
    }

    private void handleSearchError(final Throwable error) throws Throwable {
        getView().hideProgress();
        super.handleError(error);
    }

    /**
     * Runs inside the RxJava map, so any exception thrown here reaches handleSearchError instead
     * of the view.
     */
    private ClinicGroup mapDetails(final MedicalRecordDetail record) {
        List<ContactDetails> contacts = detailsMapper.mapList(record.getAttachments());
        return new ClinicGroup(mapper.map(record), contacts);
    }

    @Override
    public void search(final String query) {
        getView().showProgress();
        getDisposables().add(remoteApi.getByKey(query)
                .map(medicalRecordDetail -> mapDetails(medicalRecordDetail))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(searchResult -> handleResult(searchResult), error -> handleSearchError(error)));
    }
}
