/*
 * Loads a timeline of records filtered by a RecordStatus. It reads a RemoteConfig through
 * DefaultSettingsUseCase, fetches the matching records through RecordsByTypeLoader, maps them with
 * ResultMapper and updates the timeline view. The mapper's source may be set from the config
 * before mapping, so it carries state between loads.
 */
package app.presenter7;

import app.model.RecordStatus;

import app.articles.CollectionUtils;
import app.articles.UseCasesWrapper;

import io.reactivex.rxjava3.core.ObservableSource;

import java.util.List;

import app.model.StatusEntry;

import app.settings2.DefaultSettingsUseCase;

import app.config2.RemoteConfig;
import app.belvelix.RecordsByTypeLoader;
import app.mapping4.ResultMapper;
import app.presenter5.TimelinePresenter;
import data.store.PatientDataStore;
import app.rx.RxSchedulers;

public class RecordListPresenter extends TimelinePresenter {

    private DefaultSettingsUseCase sessionApi;

    private RecordsByTypeLoader listApi;

    private final ResultMapper mapper;

    /**
     * There is no explicit super call, so the base class uses its no-argument constructor.
     */
    public RecordListPresenter(UseCasesWrapper useCases,
                               PatientDataStore patientDataStore) {
        listApi = new RecordsByTypeLoader(useCases.getUserSessionApiService(), useCases.getCacheContext());
        sessionApi = new DefaultSettingsUseCase(useCases, patientDataStore);
        mapper = new ResultMapper();
    }

    private ObservableSource<List<StatusEntry>> fetchRecords(final RecordStatus status,
                                                       final RemoteConfig remoteConfig) throws Throwable {
        // Set only when research is enabled and never cleared, so a source set by an earlier load
        // stays in place for later ones.
        if (remoteConfig.getResearchEnabled()) {
            mapper.setSource(remoteConfig.getPatientInfoSearchRedirectionUrl());
        }
        return listApi.getByType(status);
    }

    private void onRecords(final List records) throws Throwable {
        getView().hideProgress();
        // isNullOrEmpty treats a null list and an empty list the same way, so both take the first
        // branch.
        if (CollectionUtils.isNullOrEmpty(records)) {
            getView().refreshTimeline();
            getView().setLoading(false);
        } else {
            getView().showEmptyTimeline();
            getView().showData(records);
            getView().setLoading(true);
        }
    }

    private void onError(final Throwable error) throws Throwable {
        getView().hideProgress();
        super.handleError(error);
    }

    @Override
    public void loadTimeline(RecordStatus option) {
        getView().showProgress();
        // switchMap discards an unfinished fetch if a new config arrives, so only the latest
        // config's records are mapped.
        getDisposables().add(sessionApi.execute(null)
                .switchMap(remoteConfig -> fetchRecords(option, remoteConfig))
                .map(this.mapper::mapList)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(records -> onRecords(records), error -> onError(error)));
    }
}
