package app.presenter7;

import app.belvelix.AllergiesLoader;
import app.booking3.ClinicInfo;
import app.dates.DateRange;
import app.mapping4.SummaryMapper;
import app.presenter5.DocumentPresenter;
import app.repo.CacheManager;
import app.rx.RxSchedulers;
import com.rennevo.network.UserSessionApiService;

import java.util.Date;
import java.util.List;

/**
 * The allergies of the medical record for a date range, as clinic info rows (SummaryMapper).
 * Export and the vaccination load come from DocumentPresenter.
 */
public class DocumentViewPresenter extends DocumentPresenter<ClinicInfo> {

    private final AllergiesLoader allergiesLoader;
    private final SummaryMapper mapper;

    public DocumentViewPresenter(UserSessionApiService apiService, CacheManager cacheManager) {
        super(apiService, cacheManager);
        this.allergiesLoader = new AllergiesLoader(apiService, cacheManager);
        this.mapper = new SummaryMapper();
    }

    @Override
    public void loadFiltered(final Date startDate, final Date endDate, Object filter) {
        getView().showRetryButton();
        getView().hideEmptyMessage();
        // The last shown range is the one the new period is compared with.
        getDisposables().add(allergiesLoader.getAllergies2(new DateRange.DatePeriod(startDate, endDate, this.startDate, this.endDate))
                .map(mapper::mapAll)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(records -> onLoaded(startDate, endDate, records), this::onLoadError));
    }

    private void onLoaded(Date startDate, Date endDate, List<ClinicInfo> records) {
        showResults(startDate, endDate, records);
        getView().setRefreshing(!records.isEmpty());
    }

    private void onLoadError(Throwable error) {
        getView().hideProgress();
        super.handleError(error);
    }
}
