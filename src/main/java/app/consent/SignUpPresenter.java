package app.consent;

import app.mapper5.PaymentResultMapper;
import app.model6.NavigationTargets;
import app.model6.ProfileSession;
import app.settings2.ConsumeFlagUseCase;
import app.repo.CacheManager;
import app.rx.RxSchedulers;
import app.usecase.AccountDetailsUpdater;

import com.rennevo.login.BaseSignUpPresenter;
import com.rennevo.login.SignUpView;
import com.rennevo.network.AuthorizationApiService;
import com.rennevo.network.UserSessionApiService;

import registration.CurrentProfileRequest;
import registration.OsuSelectionRequest;
import registration.PinValidationRequest;
import registration.RotateAttemptCounterUseCase;
import registration.UserSessionRequest;

/**
 * Presenter for the sign up step. It loads the registration details, submits the user
 * details and checks the verification attempts.
 */
public class SignUpPresenter extends BaseSignUpPresenter {

    /**
     * User api, in charge of saving user responses
     */
    private final UserSessionRequest userApi;

    /**
     * Authorisation api
     */
    private final OsuSelectionRequest authApi;

    /**
     * Loads the registration details
     */
    private final CurrentProfileRequest validationApi;

    /**
     * Converts the registration details for the view
     */
    private final PaymentResultMapper profileMapper;

    /**
     * Submits the details when a pin has been entered
     */
    private final PinValidationRequest pinApi;

    /**
     * Loads the flag passed to the view on start
     */
    private final ConsumeFlagUseCase profileApi;

    /**
     * Returns the verification attempt counter
     */
    private final RotateAttemptCounterUseCase verificationApi;

    /**
     * Initialise presenter.
     *
     * @param authorizationApi      authorisation api such as user profile
     * @param userSessionApi   user session api
     * @param sessionStore                 local storage
     */
    public SignUpPresenter(final AuthorizationApiService authorizationApi,
                                         final UserSessionApiService userSessionApi,
                                         final CacheManager sessionStore) {

        userApi = new UserSessionRequest(userSessionApi, sessionStore);
        authApi = new OsuSelectionRequest(authorizationApi, sessionStore);
        validationApi = new CurrentProfileRequest(sessionStore);
        profileMapper = new PaymentResultMapper();
        pinApi = new PinValidationRequest(userSessionApi, sessionStore);
        profileApi = new ConsumeFlagUseCase(userSessionApi, sessionStore);
        verificationApi = new RotateAttemptCounterUseCase(userSessionApi, sessionStore);
    }

    /**
     * Let the view know that a system error has occurred while trying to save the information
     *
     * @param throwable the technical error
     * @throws Throwable when the system has been unable to handle the error properly
     */
    private void onSaveError(final Throwable throwable) throws Throwable {
        getView().hideProgress();
        handleError(throwable);
    }

    /**
     * Load the verification attempt counter and update the view accordingly.
     */
    private void checkStatus() {
        // Progress has already been hidden by onRetry, so this lookup shows none; its errors go
        // straight to handleError.
        getDisposables().add(verificationApi
                .execute(null)
                .compose(RxSchedulers.applyObservableSchedulers())
                .subscribe(this::onStatusResult, this::handleError)
        );
    }

    /**
     * Passes the loaded flag to the view
     *
     * @param verified the loaded flag
     */
    private void showVerified(final Boolean verified) throws Throwable {
        getView().setRegistrationAllowed(verified);
    }

    /**
     * Let the view know that the registration details have been loaded, giving the opportunity to pre-fill fields.
     *
     * @param session contains pre-filled fields
     * @throws Throwable when the system has been unable to handle the error properly
     */
    private void onLoaded(final ProfileSession session) throws Throwable {
        ((SignUpView) getView()).showProfile(session);
    }

    /**
     * Shows the message of an error that occurred while loading the registration details
     *
     * @param error the error that occurred
     * @throws Throwable when the system has been unable to handle the error properly
     */
    private void onLoadError(final Throwable error) throws Throwable {
        // The throwable's message is passed as is, even when it is null.
        getView().showErrorMessage(error.getMessage());
    }

    /**
     * Notifies the view about the verification attempt counter
     *
     * @param result number of verification attempts
     * @throws Throwable when the system has been unable to handle the error properly
     */
    private void onStatusResult(final Integer result) throws Throwable {
        // The Integer is unboxed, so a null count throws. Only exactly 3 blocks the user; any
        // other count, including one above 3, allows registration.
        if (result == 3) {
            getView().showAttemptsExceeded();
        } else {
            getView().setRegistrationAllowed(true);
        }
    }

    /**
     * Load the flag and pass it to the view
     */
    @Override
    public void loadAccount() {
        // A failure goes through handleError so the view is informed.
        getDisposables().add(profileApi
                .execute(null)
                .compose(RxSchedulers.applyObservableSchedulers())
                .subscribe(this::showVerified, this::handleError)
        );
    }

    /**
     * Load the registration details and pass them to the view
     */
    @Override
    public void loadRegistration() {
        // No progress is shown for this load, and its errors show the raw message rather than
        // going through handleError.
        getDisposables().add(validationApi
                .execute(null)
                .map(profileMapper::transform)
                .compose(RxSchedulers.applyObservableSchedulers())
                .subscribe(this::onLoaded, this::onLoadError)
        );
    }

    /**
     * Let the view know that the details with a pin have been saved
     */
    private void onSaveSuccess() throws Throwable {
        getView().hideProgress();
        // The pin path leads to the confirmation step, unlike the user session path below.
        getView().navigateTo(NavigationTargets.Confirmation.INSTANCE.getRoute());
    }

    /**
     * Handles an error when saving the details with a pin by checking the attempt counter again
     *
     * @param err in error occurred
     * @throws Throwable in case any system error occurs
     */
    private void onRetry(final Throwable err) throws Throwable {
        // Any failure of the pin save triggers a fresh attempt counter lookup instead of an error
        // message; the counter decides between the exceeded message and allowing registration.
        getView().hideProgress();
        checkStatus();
    }

    /**
     * Let the view know that the user details have been saved
     */
    private void onVerifySuccess() throws Throwable {
        getView().hideProgress();
        getView().navigateTo(NavigationTargets.ClinicalSystem.INSTANCE.getRoute());
    }

    /**
     * Save user response and navigate to the next step
     *
     * @param name    attribute
     * @param nhs     attribute
     * @param email   attribute
     * @param session attribute
     */
    @Override
    public void submitDetails(String name, String nhs, final String email,
                              String session, final boolean hasAgreed) {

        // Progress is shown before branching; both paths hide it in their result handlers.
        getView().showProgress();
        // email must not be null. A non-empty email takes the pin path; an empty one takes the
        // user session path, which still sends the empty email. The two param types take their
        // arguments in different orders.
        if (!email.isEmpty()) {
            getDisposables().add(pinApi
                    .execute(new AccountDetailsUpdater.UpdateParams(name, session, nhs, email))
                    .compose(RxSchedulers.applyCompletableSchedulers())
                    .subscribe(this::onSaveSuccess, this::onRetry)
            );
        } else {
            getDisposables().add(userApi
                    .execute(new UserSessionRequest.UserSessionParams(name, nhs, email, session, hasAgreed))
                    .compose(RxSchedulers.applyCompletableSchedulers())
                    .subscribe(this::onVerifySuccess, this::onSaveError)
            );
        }
    }
}
