package app.consent;

import account.linkage.PatientProfile;

import app.common.time.PracticeSearch;
import app.mapper5.PaymentMethodMapper;
import app.model6.PostalAddress;
import app.settings2.CommunicationPreferencesUseCase;
import app.repo.CacheManager;
import app.rx.RxSchedulers;

import com.rennevo.login.BaseBranchSearchPresenter;
import com.rennevo.network.AuthorizationApiService;
import com.rennevo.network.UserSessionApiService;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import registration.AuthorizationViewModel;
import registration.PracticeSearchRequest;

/**
 * Handles the branch search and the submission of the selected branch details
 * <p>
 * <ul>
 * <li>{@link registration.PracticeSearchRequest}</li>
 * <li>{@link registration.AuthorizationViewModel}</li>
 * <li>{@link app.settings2.CommunicationPreferencesUseCase}</li>
 * </ul>
 * It also handles mapping for practice details
 */
public class BranchSearchPresenter extends BaseBranchSearchPresenter {

    /**
     * Handles search of branches
     */
    private final PracticeSearchRequest authorizationApi;

    /**
     * Registration api, returns the registration status of the submitted details
     */
    private final AuthorizationViewModel registrationApi;

    /**
     * Session api
     */
    private final CommunicationPreferencesUseCase sessionApi;

    /**
     * Converts branches model to its view counter part
     */
    private final PaymentMethodMapper branchMapper;

    /**
     * Initialise presenter.
     *
     * @param userSessionApi session handler api
     * @param authorisationApi authorisation handler api such as branch search
     * @param sessionStore local store to persist the data
     */
    public BranchSearchPresenter(final UserSessionApiService userSessionApi,
                                 final AuthorizationApiService authorisationApi,
                                 final CacheManager sessionStore) {

        authorizationApi = new PracticeSearchRequest(authorisationApi, sessionStore);
        branchMapper = new PaymentMethodMapper();
        registrationApi = new AuthorizationViewModel(authorisationApi, sessionStore);
        sessionApi = new CommunicationPreferencesUseCase(userSessionApi, sessionStore);
    }

    /**
     * Handles the registration api result
     *
     * @param result patient profile containing the registration status
     */
    private void onSearchResult(final PatientProfile result) throws Throwable {
        getView().hideProgress();
        // The profile details must not be null here; the status inside them may be.
        PatientProfile.PatientDetails.RegistrationStatus status = result.getDetails().getRegistrationStatus();

        // A null status is handled before the switch, because switching on a null enum throws
        // NullPointerException.
        if (status == null) {
            getView().trackLinkGpScreen();
        } else {
            routeByStatus(status);
        }
    }

    /**
     * Handles when a technical error occurred during the api calls
     *
     * @param throwable the technical error reason
     * @throws Throwable when the system has been unable to handle the error properly
     */
    private void onSearchError(final Throwable throwable) throws Throwable {
        getView().hideProgress();
        super.handleError(throwable);
    }

    /**
     * Navigate based on the registration status.
     *
     * @param status relates to patient profile registration details
     * @throws IllegalArgumentException for a registration status that is not handled
     */
    private void routeByStatus(final PatientProfile.PatientDetails.RegistrationStatus status) {
        // Both READY_FOR_REGISTRATION and NO_EMIS_REGISTRATION open registration here, whereas
        // SelectBranchPresenter checks TPP for the latter. Any other status throws inside the
        // subscriber callback, so it ends up in onSearchError.
        switch (status) {
            case READY_FOR_REGISTRATION:
                getView().openRegistration();
                break;
            case NO_ONLINE_REGISTRATION:
                getView().onLinkGpFlowStarted();
                break;

            case NO_EMIS_REGISTRATION:
                getView().openRegistration();
                break;
            default:
                throw new IllegalArgumentException(
                        "Unhandled " + PatientProfile.PatientDetails.RegistrationStatus.class.getName());
        }
    }

    /**
     * Load list of branches based on query
     *
     * @param query query entered by the user
     */
    @Override
    public void searchBranches(final String query) {
        getView().showProgress();
        // Old results are cleared first so a previous query's branches are not left on screen
        // while this one loads.
        getView().onSearchCleared();

        // Each search result is flattened into single branches, numbered by scan and collected by
        // toList, so the view receives one list only after the search completes; an empty result
        // gives an empty list.
        getDisposables().add(authorizationApi
                .search(new PracticeSearchRequest.PracticeSearchParams(query))
                .flatMap(BranchSearchPresenter::toBranchStream)
                .map(branchMapper::map)
                .scan(BranchSearchPresenter::accumulateCount)
                .toList()
                .compose(RxSchedulers.applySingleSchedulers())
                .subscribe(this::showBranches, this::showBranchesError)
        );
    }

    /**
     * Submit practice details to api
     *
     * @param address address information
     */
    @Override
    public void submitDetails(final PostalAddress address) {
        getView().showProgress();

        // Arguments must follow the params constructor order; line2 is passed before line1.
        getDisposables().add(registrationApi
                .authorize(new AuthorizationViewModel.AuthorizationParams(
                        address.getTitle(), address.getSubtitle(), address.getLine2(),
                        address.getLine1(), address.getCity(), address.getRegion()
                ))
                .compose(RxSchedulers.applyObservableSchedulers())
                .subscribe(this::onSearchResult, this::onSearchError)
        );
    }

    /**
     * Flatten list of branches
     *
     * @param practiceSearch list of branches
     * @return stream of branches
     */
    private static ObservableSource<PracticeSearch.PracticeSearchResult> toBranchStream(
            final PracticeSearch practiceSearch) throws Throwable {

        // The results and their items must not be null; an empty item list emits no branches.
        return Observable.fromIterable(practiceSearch.getResults().getItems());
    }

    /**
     * Add an index to each branch, so the view can
     * identify which branch gets clicked on
     *
     * @param first previous branch
     * @param address current branch to be counted
     * @return the current branch
     */
    private static PostalAddress accumulateCount(
            final PostalAddress first,
            final PostalAddress address) throws Throwable {

        // scan passes the first branch through with its own index; each later one gets the
        // previous index plus one. If the first has index 0, three branches get 0, 1, 2. The
        // address is changed in place and returned as the next "first".
        address.setSpanCount(first.getSpanCount() + 1);
        return address;
    }

    /**
     * Place a pin at the coordinates below
     */
    @Override
    public void showLocation() {
        // These coordinates are fixed and do not depend on the query or the selected branch.
        getView().showLocation(51.509865, 0.118092);
    }
}
