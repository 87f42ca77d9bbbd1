/*
 * Lists branches and applies a clinician choice for the item-list view. load runs the booking
 * reset task first and, once it completes, loads the branches, maps them with NoteMapper and shows
 * them. searchItems selects a clinician by code and hides the list once that completes. Errors
 * from both actions go to the inherited handler.
 */
package app.appointment.presenter;

import app.booking2.BranchLoader;
import app.booking2.ClinicianSelector;
import app.booking2.ResetBookingTask;
import app.mapping5.NoteMapper;
import app.repo.CacheManager;
import app.study.presenter.ItemListPresenter;
import app.study.presenter.ItemListView;
import com.rennevo.network.UserSessionApiService;
import java.util.List;
import app.rx.RxSchedulers;

public class DataListPresenter extends ItemListPresenter<ItemListView> {

    private BranchLoader clinicsApi;

    private ClinicianSelector branchesApi;

    private ResetBookingTask servicesApi;

    private NoteMapper mapper;

    public DataListPresenter(UserSessionApiService service, CacheManager cacheManager) {
        this.clinicsApi = new BranchLoader(service, cacheManager);
        this.branchesApi = new ClinicianSelector(service, cacheManager);
        this.servicesApi = new ResetBookingTask(service, cacheManager);
        this.mapper = new NoteMapper();
    }

    @Override
    public void load() {
        getView().showLoading();

        // andThen subscribes to the branch loader only after the reset completes. A reset error
        // therefore skips the branch load and goes straight to onListError.
        getDisposables().add(servicesApi.execute(null)
                .andThen(clinicsApi.execute(null))
                .map(p -> mapper.mapAll(p))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(list -> onListLoaded(list), t -> onListError(t)));
    }

    private void onListLoaded(List items) throws Throwable {
        super.showItems(items);
    }

    private void onListError(Throwable t) throws Throwable {
        super.handleError(t);
    }

    /**
     * The code is passed straight through as the clinician to select. On success the items are
     * hidden, and no search results are shown.
     */
    @Override
    public void searchItems(String code) {
        getDisposables().add(branchesApi.selectClinician(code)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(() -> onDetailsLoaded(), t -> onDetailsError(t)));
    }

    private void onDetailsLoaded() throws Throwable {
        getView().hideItems();
    }

    private void onDetailsError(Throwable t) throws Throwable {
        super.handleError(t);
    }

}
