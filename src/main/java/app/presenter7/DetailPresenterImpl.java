package app.presenter7;

import app.belvelix.DocumentLoader;
import app.belvelix.DocumentsLoader;
import app.booking3.Appointment;
import app.dates.DateRange;
import app.mapping4.DetailMapper;
import app.presenter5.DetailPresenter;
import app.repo.CacheManager;
import app.rx.RxSchedulers;
import com.rennevo.network.UserSessionApiService;

import java.util.Date;
import java.util.List;

/**
 * The documents (letters) of the medical record for a date range, and one document's content.
 * DetailMapper puts a document's id in the row's reason and its name in the reference.
 */
public class DetailPresenterImpl extends DetailPresenter {

    private final DocumentsLoader documentsLoader;
    private final DocumentLoader documentLoader;
    private final DetailMapper mapper;

    public DetailPresenterImpl(UserSessionApiService apiService, CacheManager cacheManager) {
        this.documentsLoader = new DocumentsLoader(apiService, cacheManager);
        this.documentLoader = new DocumentLoader(apiService, cacheManager);
        this.mapper = new DetailMapper();
    }

    @Override
    public void loadFiltered(final Date startDate, final Date endDate, Object filter) {
        getView().showRetryButton();
        getView().hideEmptyMessage();
        // The last shown range is the one the new period is compared with.
        getDisposables().add(documentsLoader.fetchDocuments(new DateRange.DatePeriod(startDate, endDate, this.startDate, this.endDate))
                .map(mapper::mapAll)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(documents -> onLoaded(startDate, endDate, documents), this::onError));
    }

    private void onLoaded(Date startDate, Date endDate, List<Appointment> documents) {
        showResults(startDate, endDate, documents);
        getView().setRefreshing(!documents.isEmpty());
    }

    /**
     * Loads the document's content; a document without content only gets the no-content notice.
     */
    @Override
    public void select(final Appointment document) {
        getDisposables().add(documentLoader.execute(document.getReason())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(content -> onContent(document, content), this::onError));
    }

    private void onContent(Appointment document, String content) {
        if (content == null || content.trim().isEmpty()) {
            getView().hideDetail();
        } else {
            getView().showDetail(document, content);
        }
    }

    private void onError(Throwable error) {
        getView().hideProgress();
        handleError(error);
    }
}
