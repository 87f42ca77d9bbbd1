/*
 * search and applyQuery both take a share id. search clears the previous lookup, loads the share
 * and maps it for showData; applyQuery stops the share and calls clearFilter. Each shows progress
 * first, and a failure of either hides it and goes to handleError.
 */
package app.presenter7;

import app.belvelix.SharedRecordLoader;
import app.belvelix.StopShareUseCase;
import app.booking3.ClinicProfile;
import app.mapping4.ExaminationMapper;
import app.presenter5.FilterPresenter;
import app.repo.CacheManager;
import app.rx.RxSchedulers;
import app.settings2.CommunicationPreferencesUseCase;
import com.rennevo.network.UserSessionApiService;

/**
 * One share of the record with its viewing history (SharedRecordLoader, which completes a listed
 * share from the history endpoint), and stopping that share (StopShareUseCase).
 */
public class FilterListPresenter extends FilterPresenter {

    private final SharedRecordLoader recordLoader;
    private final StopShareUseCase stopShare;
    private final ExaminationMapper mapper;

    public FilterListPresenter(UserSessionApiService apiService, CacheManager cacheManager) {
        // The parent takes an account preferences use case built over the same API service and
        // cache.
        super(new CommunicationPreferencesUseCase(apiService, cacheManager));
        this.recordLoader = new SharedRecordLoader(apiService, cacheManager);
        this.stopShare = new StopShareUseCase(apiService, cacheManager);
        this.mapper = new ExaminationMapper();
    }

    @Override
    public void search(final String shareId) {
        getView().showProgress();
        // Cleared before the load starts rather than on success, so a failed search leaves the
        // lookup empty.
        getView().hideLookup();
        getView().clearLookup();
        getDisposables().add(recordLoader.execute(shareId)
                .map(mapper::map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::onRecord, this::onError));
    }

    private void onRecord(ClinicProfile record) {
        getView().hideProgress();
        getView().showData(record);
    }

    /**
     * Stops the share with the given id and leaves the screen.
     */
    @Override
    public void applyQuery(final String shareId) {
        getView().showProgress();
        // onStopped takes no value, so this stream only signals completion.
        getDisposables().add(stopShare.stopShare(shareId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::onStopped, this::onError));
    }

    private void onStopped() {
        getView().hideProgress();
        getView().clearFilter();
    }

    /**
     * Shared by search and applyQuery, so a failure in either ends the progress first.
     */
    private void onError(Throwable error) {
        getView().hideProgress();
        handleError(error);
    }
}
