package app.consent;

import account.linkage.PatientProfile;

import analytics2.AnalyticsTracker;

import app.config.UserAccount;
import app.mapper5.AddressMapper;
import app.settings2.CommunicationPreferencesUseCase;
import app.repo.CacheManager;
import app.rx.RxSchedulers;

import com.rennevo.login.MessageGateway;
import com.rennevo.network.AuthorizationApiService;
import com.rennevo.network.UserSessionApiService;

import java.util.List;

import registration.BranchSelectionRequest;
import registration.RegistrationEmailSubscriber;

/**
 * Presenter is responsible to load branches and decide what to show to the user
 * based on the registration status of the selected branch.
 */
public class SelectBranchPresenter extends MessageGateway {

    /**
     * Api called after a branch is selected
     */
    private final BranchSelectionRequest checkApi;

    /**
     *  Api responsible for selecting a registration branch
     */
    private final RegistrationEmailSubscriber branchApi;

    /**
     * Session API, loads the user account
     */
    private final CommunicationPreferencesUseCase sessionApi;

    /**
     * Local storage
     */
    private final CacheManager settings;

    /**
     * Convert branches to view counter part
     */
    private final AddressMapper branchCatalog;

    /**
     * Identifier for errors. It is used in error logs to identify the specific error
     */
    private final String tag = "RegistrationSelectBranchPresenter";

    /**
     * Initialise presenter.
     *
     * @param userSessionApiService        session handler api
     * @param authorizationApiService      authorisation handler api
     * @param sessionStore auth user cache
     */
    public SelectBranchPresenter(final UserSessionApiService userSessionApiService,
                                 final AuthorizationApiService authorizationApiService,
                                 final CacheManager sessionStore) {

        // The store is kept so loadBranches can read the cached patient profile directly.
        settings = sessionStore;
        branchCatalog = new AddressMapper();
        branchApi = new RegistrationEmailSubscriber(authorizationApiService, sessionStore);
        checkApi = new BranchSelectionRequest(authorizationApiService, sessionStore);
        sessionApi = new CommunicationPreferencesUseCase(userSessionApiService, sessionStore);
    }

    /**
     * Check tpp enabled
     */
    private void checkTppEnabled() {
        // The account is loaded only to read its appointment flag; no progress is shown for this
        // lookup.
        getDisposables().add(sessionApi
                .execute(null)
                .compose(RxSchedulers.applyObservableSchedulers())
                .subscribe(this::onTppChecked, this::onCheckTppError)
        );
    }

    /**
     * Notify the view whether tpp is enabled for the user
     *
     * @param account the user account
     */
    private void onTppChecked(final UserAccount account) throws Throwable {
        // The account's appointment object must not be null.
        if (account.getAppointment().isArrived()) {
            getView().showTppEnabled();
        } else {
            getView().showTppDisabled();
        }
    }

    /**
     * Handles when the system has not been able to check the tpp status
     *
     * @param err the error thrown when the system fail to check tpp
     */
    private void onCheckTppError(final Throwable err) throws Throwable {
        // Here the view is updated before the error is reported, the opposite of
        // onSelectBranchError.
        handleError(err);
        AnalyticsTracker.reportError(err, tag, "checkTppEnabled");
    }

    /**
     * Handles when the system is unable to load the branches, report to the analytics and delegate
     * the error to the view
     *
     * @param error the error that has happened
     */
    private void onLoadBranchesError(final Throwable error) throws Throwable {
        super.handleError(error);
        AnalyticsTracker.reportError(error, tag, "loadBranches");
    }

    /**
     * Hide the progress and route depending on the status of the selected branch
     *
     * @param status         branch selected status
     */
    private void onBranchSelected(final PatientProfile.PatientDetails.RegistrationStatus status) throws Throwable {
        getView().hideProgress();
        routeByStatus(status);
    }

    /**
     * Handles when selecting the branch failed, report it
     * to the analytics and delegate the error to the view
     *
     * @param error error when selecting the branch
     */
    private void onSelectBranchError(final Throwable error) throws Throwable {
        // Reported before the view is updated, so the report is made even if the view handling
        // throws.
        AnalyticsTracker.reportError(error, tag, "selectBranch");
        getView().hideProgress();
        handleError(error);
    }

    /**
     * Navigate based on branch response
     *
     * @param status relates to branch status
     */
    private void routeByStatus(final PatientProfile.PatientDetails.RegistrationStatus status) {
        // NO_EMIS_REGISTRATION triggers a TPP check instead of opening registration. An unknown
        // status throws inside the subscriber and reaches onSelectBranchError; a null status is
        // rejected earlier by map, which does not allow null results.
        switch (status) {
            case READY_FOR_REGISTRATION:
                getView().openRegistration();
                break;
            case NO_EMIS_REGISTRATION:
                checkTppEnabled();
                break;

            case NO_ONLINE_REGISTRATION:
                getView().showNoOnlineRegistration();
                break;

            default:
                throw new IllegalArgumentException("Unhandled " +
                        PatientProfile.PatientDetails.RegistrationStatus.class.getName());
        }
    }

    /**
     * On initial page load.
     * Get cached branches from the local storage
     */
    @Override
    public void loadBranches() {
        getView().showProgress();

        // settings.get runs right here on the calling thread, before the schedulers apply;
        // Single.just rejects null, so a missing cached profile throws from this method instead of
        // reaching onLoadBranchesError.
        getDisposables().add(io.reactivex.rxjava3.core.Single
                .just(settings.get(PatientProfile.class))
                .map(this::extractBranches)
                .compose(RxSchedulers.applySingleSchedulers())
                .subscribe(this::showBranches, this::onLoadBranchesError)
        );
    }

    /**
     * Select branch.
     *
     * @param id branch ID
     */
    @Override
    public void selectBranch(final String id) {
        // The status check starts only after the branch selection completes and uses the same id;
        // if the selection fails, the check never runs.
        getDisposables().add(branchApi
                .subscribeEmail(id)
                .andThen(checkApi.execute(id))
                .map(SelectBranchPresenter::extractStatus)
                .compose(RxSchedulers.applyObservableSchedulers())
                .subscribe(this::onBranchSelected, this::onSelectBranchError)
        );
    }

    /**
     * Extract branches from patient details
     *
     * @param patientProfile the patient profile that contains the addresses
     * @return the addresses converted for the view
     * @throws Throwable error
     */
    private List extractBranches(final PatientProfile patientProfile) throws Throwable {
        // The profile details and their addresses must not be null.
        return branchCatalog.mapAll(patientProfile.getDetails().getAddresses());
    }

    /**
     * Extract patient profile status
     *
     * @param patientProfile the patient profile
     * @return registration status for the current patient
     * @throws Throwable error
     */
    private static PatientProfile.PatientDetails.RegistrationStatus extractStatus(
            final PatientProfile patientProfile) throws Throwable {

        return patientProfile.getDetails().getRegistrationStatus();
    }
}
