package app.presenter7;

import app.belvelix.MedicalRecordExportLoader;
import app.belvelix.SelectedRecordsUpdater;
import app.booking3.NamedOption;
import app.mapping4.BoundsMapper;
import app.mapping4.PatientMapper;
import app.presenter5.ReportPresenter;
import app.repo.CacheManager;
import app.rx.RxSchedulers;
import app.settings2.CommunicationPreferencesUseCase;
import com.rennevo.network.UserSessionApiService;

import java.util.List;

/**
 * Choosing the record sections to export: loads the export options (MedicalRecordExportLoader),
 * keeps the chosen section ids for the export request (SelectedRecordsUpdater) and shows whose
 * record is exported (the account, through PatientMapper).
 */
public class ReportListPresenter extends ReportPresenter {

    private final MedicalRecordExportLoader optionsLoader;
    private final SelectedRecordsUpdater selectionUpdater;
    private final CommunicationPreferencesUseCase accountLoader;
    private final BoundsMapper optionMapper;
    private final PatientMapper reportMapper;

    public ReportListPresenter(UserSessionApiService apiService, CacheManager cacheManager) {
        this.optionsLoader = new MedicalRecordExportLoader(apiService, cacheManager);
        this.selectionUpdater = new SelectedRecordsUpdater(apiService, cacheManager);
        this.accountLoader = new CommunicationPreferencesUseCase(apiService, cacheManager);
        this.optionMapper = new BoundsMapper();
        this.reportMapper = new PatientMapper();
    }

    /**
     * The loader can emit the cached options first and the fetched ones after; each list replaces
     * the shown one.
     */
    @Override
    public void load() {
        getView().showProgress();
        getView().showOptions();
        getDisposables().add(optionsLoader.execute(null)
                .map(optionMapper::mapAll)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::onOptions, this::onError));
    }

    private void onOptions(List<NamedOption> options) {
        getView().hideProgress();
        if (options.isEmpty()) {
            getView().hideOptions();
            getView().showEmptyOptions();
        } else {
            getView().showSelectionCount();
            getView().showData(options);
        }
    }

    /**
     * Keeps the chosen ids for the export request, then moves on to the export agreement.
     */
    @Override
    public void select(List<Integer> records) {
        getDisposables().add(selectionUpdater.execute(records)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(getView()::clearSelection, this::onError));
    }

    @Override
    public void loadReport() {
        getDisposables().add(accountLoader.execute(null)
                .map(reportMapper::map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(getView()::showReport, this::handleError));
    }

    private void onError(Throwable error) {
        getView().hideProgress();
        handleError(error);
    }
}
