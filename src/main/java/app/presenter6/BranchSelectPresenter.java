/*
 * Lets the user pick a branch from the addresses on the cached PatientProfile, then requests
 * authorization for that address. When the returned session flag is set, it also saves the user's
 * profile before passing the result on. load() shows the mapped bookings. searchItems(name)
 * re-reads the profile, finds the address whose first line equals the name, and chains
 * loadBranchDetails, selectBranch and onBranchSelected. Errors from both flows go to the base
 * handleError.
 */
package app.presenter6;

import account.linkage.PatientProfile.PatientDetails;

import app.config.PatientProfile;
import app.mapper5.AddressMapper;
import app.repo.CacheManager;
import app.rx.RxSchedulers;
import app.usecase.AuthorizationUseCase;
import app.usecase.RequestAuthorizationUseCase;
import app.usecase.SaveUserProfileUseCase;

import appointment.mvp.DialogPresenterBase;

import com.rennevo.network.AuthorizationApiService;
import com.rennevo.network.UserSessionApiService;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import java.util.List;

public class BranchSelectPresenter extends DialogPresenterBase {

    private final CacheManager accountContext;
    private final SaveUserProfileUseCase branchUseCase;
    private final RequestAuthorizationUseCase branchListUseCase;
    private final AddressMapper branchMapper;

    public BranchSelectPresenter(AuthorizationApiService authGateway, UserSessionApiService sessionGateway, CacheManager context) {
        this.accountContext = context;
        this.branchUseCase = new SaveUserProfileUseCase(sessionGateway, context);
        this.branchListUseCase = new RequestAuthorizationUseCase(authGateway, context);
        this.branchMapper = new AddressMapper();
    }

    private PatientDetails.Address findBranch(String name, List<PatientDetails.Address> addresses) {
        for (PatientDetails.Address address : addresses) {
            if (address.getLine1().equals(name)) {
                return address;
            }
        }
        throw new IllegalArgumentException("Impossible situation. User must choose branch from available list");
    }

    private ObservableSource<AuthorizationUseCase.AuthorizationResult> loadBranchDetails(PatientDetails.Address address) throws Throwable {
        // The authorization request is keyed only by the address's country and postcode.
        return branchListUseCase.requestAuthorization(new RequestAuthorizationUseCase.AuthorizationRequestParams(address.getCountry(), address.getPostcode()));
    }

    private Observable<AuthorizationUseCase.AuthorizationResult> selectBranch(PatientDetails.Address address, AuthorizationUseCase.AuthorizationResult response) throws Throwable {
        if (response.getSession().isRenneVoEnabled()) {
            return Observable.just(response).startWith(branchUseCase.save(new SaveUserProfileUseCase.ProfileParams(response.getUserId(), address.getLine2(), address.getLine3())).toObservable());
        }
        return Observable.just(response);
    }

    /**
     * When the same session flag is set, the items are hidden; otherwise the view is told it is
     * ready.
     */
    private void onBranchSelected(AuthorizationUseCase.AuthorizationResult response) throws Throwable {
        getView().hideLoading();

        if (response.getSession().isRenneVoEnabled()) {
            getView().hideItems();
        } else {
            getView().showReady();
        }
    }

    @Override
    public void load() {
        getView().showLoading();
        // The cache read is an argument to Single.just, so it runs at once on the calling thread.
        // An exception there leaves load() directly instead of reaching handleError.
        getDisposables().add(io.reactivex.rxjava3.core.Single.just(accountContext.get(PatientProfile.class))
                        .map(this::branchesOf)
                        .compose(RxSchedulers.mainThread())
                        .subscribe(this::showItems, this::handleError)
        );
    }

    @Override
    public void searchItems(final String branchName) {
        getView().showLoading();

        // fromCallable delays the cache read until subscription, so its failures reach
        // handleError. The flatMap result selector pairs each address with its response and
        // returns an Observable, which the next flatMap flattens.
        getDisposables().add(Observable.fromCallable(this::currentUser)
                        .map(PatientProfile::getBookings)
                        .map(branches -> chooseBranch(branchName, branches))
                        .flatMap(this::loadBranchDetails, (address, response) -> selectBranch(address, response))
                        .flatMap(BranchSelectPresenter::asCompletable)
                        .compose(RxSchedulers.ioToMain())
                        .subscribe(this::onBranchSelected, this::handleError)
        );
    }

    /**
     * Maps the raw bookings list of the profile for display.
     */
    private List branchesOf(PatientProfile profile) throws Throwable {
        return branchMapper.mapAll(profile.getBookings());
    }

    private PatientProfile currentUser() throws Exception {
        return accountContext.get(PatientProfile.class);
    }

    private PatientDetails.Address chooseBranch(String branchName, List branches) throws Throwable {
        return findBranch(branchName, branches);
    }

    /**
     * An identity step that returns the same Observable, so flatMap can flatten what selectBranch
     * produced.
     */
    private static <T> ObservableSource<T> asCompletable(Observable<T> observable) throws Throwable {
        return observable;
    }
}
