package app.presenter7;

import app.belvelix.ShareListLoader;
import app.booking3.PatientInfo;
import app.mapping4.StatisticsMapper;
import app.presenter5.DocumentPresenter;
import app.repo.CacheManager;
import app.rx.RxSchedulers;
import com.rennevo.network.UserSessionApiService;

import java.util.Date;
import java.util.List;

/**
 * The test results of the medical record for a date range, or the results filed under one parent
 * result (the screen's filter value), as patient info rows (StatisticsMapper). Export and the
 * vaccination load come from DocumentPresenter.
 */
public class TestResultsListPresenter extends DocumentPresenter<PatientInfo> {

    private final ShareListLoader resultsLoader;
    private final StatisticsMapper mapper;

    public TestResultsListPresenter(UserSessionApiService apiService, CacheManager cacheManager) {
        super(apiService, cacheManager);
        this.resultsLoader = new ShareListLoader(apiService, cacheManager);
        this.mapper = new StatisticsMapper();
    }

    @Override
    public void loadFiltered(final Date startDate, final Date endDate, Object parentId) {
        getView().showRetryButton();
        getView().hideEmptyMessage();
        // The last shown range is the one the new period is compared with.
        getDisposables().add(resultsLoader.loadShares(new ShareListLoader.ShareListRequest((String) parentId,
                        startDate, endDate, this.startDate, this.endDate))
                .map(mapper::mapAll)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(records -> onLoaded(startDate, endDate, records), this::onLoadError));
    }

    private void onLoaded(Date startDate, Date endDate, List<PatientInfo> records) {
        showResults(startDate, endDate, records);
        getView().setRefreshing(!records.isEmpty());
    }

    private void onLoadError(Throwable error) {
        getView().hideProgress();
        super.handleError(error);
    }
}
