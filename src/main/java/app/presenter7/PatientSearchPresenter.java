/*
 * Searches by query through TestResultsLoader.getTestResults2, maps the result to a SearchCriteria
 * with ChartMapper, and shows either the data or an empty-notes state.
 */
package app.presenter7;

import com.rennevo.network.UserSessionApiService;

import app.booking3.SearchCriteria;
import app.belvelix.TestResultsLoader;
import app.mapping4.ChartMapper;
import app.presenter5.NotePresenter;
import app.repo.CacheManager;
import app.rx.RxSchedulers;

public class PatientSearchPresenter extends NotePresenter {

    private TestResultsLoader api;

    private ChartMapper mapper;

    /**
     * There is no super call with arguments, so the base class is built through its no-argument
     * constructor.
     */
    public PatientSearchPresenter(UserSessionApiService apiService,
                         CacheManager cacheManager) {
        api = new TestResultsLoader(apiService, cacheManager);
        mapper = new ChartMapper();
    }

    private void onResult(final SearchCriteria result) throws Throwable {
        getView().hideProgress();
        // A result whose service list is empty is treated as no match, and getServices() must not
        // return null here.
        if (result.getServices().isEmpty()) {
            getView().showEmptyNotes();
        } else {
            getView().showData(result);
        }
    }

    /**
     * Like onResult, this hides progress before handing the error to the base class.
     */
    private void onError(final Throwable error) throws Throwable {
        getView().hideProgress();
        super.handleError(error);
    }

    @Override
    public void searchNote(final String query) {
        getView().showProgress();
        getView().hideNotes();
        getView().showNotes();
        getDisposables().add(this.api.getTestResults2(query)
                .map(mapper::map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(result -> onResult(result), error -> onError(error)));
    }
}
