/*
 * Runs a single-record lookup by query through SingleRecordLoader, maps the loaded record to a
 * ClinicProfile with ExaminationMapper and shows it. The base class receives a
 * CommunicationPreferencesUseCase at construction.
 */
package app.presenter7;

import com.rennevo.network.UserSessionApiService;

import app.booking3.ClinicProfile;
import app.belvelix.SingleRecordLoader;
import app.mapping4.ExaminationMapper;
import app.presenter5.ValueLookupPresenter;
import app.repo.CacheManager;
import app.rx.RxSchedulers;
import app.settings2.CommunicationPreferencesUseCase;

public class LookupPresenter extends ValueLookupPresenter {

    private ExaminationMapper mapper;

    private SingleRecordLoader searchApi;

    public LookupPresenter(UserSessionApiService apiService,
                           CacheManager cacheManager) {
        super(new CommunicationPreferencesUseCase(apiService, cacheManager));
        searchApi = new SingleRecordLoader(apiService, cacheManager);
        mapper = new ExaminationMapper();
    }

    /**
     * Progress is hidden first, so the indicator goes away in both branches.
     */
    private void handleResult(final ClinicProfile result) throws Throwable {
        getView().hideProgress();
        if (result == null) {
            getView().showEmptyLookup();
        } else {
            getView().showData(result);
        }
    }

    private void handleSearchError(final Throwable error) throws Throwable {
        getView().hideProgress();
        super.handleError(error);
    }

    @Override
    public void search(final String query) {
        // The progress indicator is shown and the previous lookup is hidden and cleared before the
        // new request, so old data is not left on screen while it loads.
        getView().showProgress();
        getView().hideLookup();
        getView().clearLookup();
        getDisposables().add(searchApi.execute(query)
                .map(mapper::map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(result -> handleResult(result), error -> handleSearchError(error)));
    }
}
