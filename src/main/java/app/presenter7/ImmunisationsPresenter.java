/*
 * Loads records for a date range in two steps. It first reads a RemoteConfig through
 * DefaultSettingsUseCase, then fetches the records through ImmunisationsUseCase, maps them with
 * HeaderMapper and shows them. The config step can point the mapper at a redirection URL before
 * mapping, so the mapper's source is state shared across requests.
 */
package app.presenter7;

import app.articles.UseCasesWrapper;

import io.reactivex.rxjava3.core.ObservableSource;

import java.util.Date;
import java.util.List;

import app.model.AttachmentRef;

import app.booking3.ClinicInfo;
import app.config2.RemoteConfig;
import app.dates.DateRange;
import app.belvelix.ImmunisationsUseCase;
import app.mapping4.HeaderMapper;
import app.presenter5.DocumentPresenter;
import data.store.PatientDataStore;
import app.settings2.DefaultSettingsUseCase;
import analytics2.AnalyticsTracker;
import app.rx.RxSchedulers;

public class ImmunisationsPresenter extends DocumentPresenter<ClinicInfo> {

    private HeaderMapper belvelixMapper;

    private ImmunisationsUseCase belvelixRepository;

    private DefaultSettingsUseCase sessionRepository;

    private final String tag = "ImmunisationsPresenter";

    public ImmunisationsPresenter(UseCasesWrapper useCases,
                                  PatientDataStore patientDataStore) {
        super(useCases.getUserSessionApiService(), useCases.getCacheContext());
        belvelixRepository = new ImmunisationsUseCase(useCases.getUserSessionApiService(), useCases.getCacheContext());
        sessionRepository = new DefaultSettingsUseCase(useCases, patientDataStore);
        belvelixMapper = new HeaderMapper();
    }

    private ObservableSource<List<AttachmentRef>> fetchRecords(final Date startDate,
                                                       final Date endDate,
                                                       final RemoteConfig remoteConfig) throws Throwable {
        // The source is set only when research is enabled; otherwise the mapper keeps whatever
        // source it already had. Because it is set before the fetch is returned, it is in place
        // when map runs on the fetched list.
        if (remoteConfig.getResearchEnabled()) {
            belvelixMapper.setSource(remoteConfig.getPatientInfoSearchRedirectionUrl());
        }
        // The last shown range is the one the new period is compared with.
        return belvelixRepository.fetch(new DateRange.DatePeriod(startDate, endDate, this.startDate, this.endDate));
    }

    private void onRecordsLoaded(final Date startDate,
                                 final Date endDate,
                                 final List<ClinicInfo> records) throws Throwable {
        showResults(startDate, endDate, records);
        getView().setRefreshing(!records.isEmpty());
    }

    private void onRecordsError(final Throwable error) throws Throwable {
        getView().hideLoading();
        super.handleError(error);
        // The failure is also reported with this class's tag and the operation name, after the
        // view and the shared handler have dealt with it.
        AnalyticsTracker.reportError(error, tag, "loadRecordList");
    }

    @Override
    public void loadFiltered(final Date startDate, final Date endDate, Object option) {
        // Called first, so inherited state is reset before the view shows loading and the new
        // request begins.
        resetState();
        getView().showLoading();
        getView().showRetryButton();
        getView().hideEmptyMessage();
        // switchMap drops a record fetch still in progress if the config emits again, so only the
        // latest config's records reach the view.
        getDisposables().add(sessionRepository.execute(null)
                .switchMap(remoteConfig -> fetchRecords(startDate, endDate, remoteConfig))
                .map(belvelixMapper::mapList)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(records -> onRecordsLoaded(startDate, endDate, records), error -> onRecordsError(error)));
    }
}
