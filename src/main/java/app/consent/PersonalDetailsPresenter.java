package app.consent;

import account.linkage.Gender;
import account.linkage.PatientProfile;

import app.config.UserAccount;
import app.fields.FieldAction;
import app.fields.FieldValidator;
import app.http2.ApiException;
import app.json.JsonFormatException;
import app.model6.ExtendedProfile;
import app.model6.NavigationTargets;
import app.model6.Profile;
import app.settings2.CommunicationPreferencesUseCase;
import app.profile.RegistrationFlagUseCase;
import app.registration.RegistrationResponse;
import app.repo.CacheManager;
import app.rx.RxSchedulers;
import app.security.KeyStoreKeyProvider;

import com.rennevo.login.BasePersonalDetailsPresenter;
import com.rennevo.network.AuthorizationApiService;
import com.rennevo.network.UserSessionApiService;

import io.reactivex.rxjava3.core.Observable;

import java.io.IOException;
import java.util.Date;
import java.util.List;

import registration.ProfileUpdateRequest;
import registration.RegisterUserUseCase;
import registration.RotateAttemptCounterUseCase;
import registration.UserRegistrationRequest;
import registration.UserSessionUseCase;

import retrofit2.Response;

/**
 * Presenter is responsible to:
 * <p>
 * Load the user account
 * Submit the personal details
 * Handle registration step verification errors
 * Display error messages
 * </p>
 */
public class PersonalDetailsPresenter extends BasePersonalDetailsPresenter {


    /**
     * Submits the personal details
     */
    private final ProfileUpdateRequest registrationApi;


    /**
     * Api responsible to return user accounts
     */
    private final CommunicationPreferencesUseCase sessionApi;

    /**
     * Registration api called with the loaded user account
     */
    private final UserRegistrationRequest contactApi;

    /**
     * Update user api
     */
    private final RegisterUserUseCase updateApi;

    /**
     * User session use case
     */
    private final UserSessionUseCase patientApi;


    /**
     * Updates the user registration flag
     */
    private final RegistrationFlagUseCase validationApi;

    /**
     * Form field validator
     */
    private final FieldValidator throttle;

    /**
     * Returns the verification attempt counter for a registration step
     */
    private final RotateAttemptCounterUseCase verificationApi;

    /**
     * Initialise presenter.
     *
     * @param authorizationApi      authorisation api such as user profile
     * @param userSessionApi  user session
     * @param sessionStore              local storage reference
     */
    public PersonalDetailsPresenter(final UserSessionApiService userSessionApi,
                                    final AuthorizationApiService authorizationApi,
                                    final CacheManager sessionStore,
                                    final KeyStoreKeyProvider keyStore) {
        // The base class is initialised with the same services and key provider before any field
        // here is assigned.
        super(userSessionApi, authorizationApi, sessionStore, keyStore);

        registrationApi = new ProfileUpdateRequest(authorizationApi, sessionStore);
        sessionApi = new CommunicationPreferencesUseCase(userSessionApi, sessionStore);
        throttle = new FieldValidator();

        updateApi = new RegisterUserUseCase(userSessionApi, sessionStore);
        verificationApi = new RotateAttemptCounterUseCase(userSessionApi, sessionStore);
        patientApi = new UserSessionUseCase(userSessionApi, sessionStore);
        validationApi = new RegistrationFlagUseCase(userSessionApi, sessionStore);
        contactApi = new UserRegistrationRequest(userSessionApi, sessionStore);
    }

    /**
     * Build the profile update params
     *
     * @param patientSubscriber patient subscriber contains patient personal information
     * @return params to update the profile
     */
    private ProfileUpdateRequest.ProfileUpdateParams toRegistrationRequest(
            final ExtendedProfile patientSubscriber) {

        // toGender throws for a null or unmapped gender, so building the params can fail before
        // any request is made.
        return new ProfileUpdateRequest.ProfileUpdateParams.ProfileUpdateParamsBuilder()
                .setReference(patientSubscriber.getSubtitle()).setNotes(patientSubscriber.getName())
                .setLocation(patientSubscriber.getNickname()).setGender(toGender(patientSubscriber.getGender()))
                .setDate(patientSubscriber.getBirthday())
                .setClinicName(patientSubscriber.getEmail())
                .build()
                ;
    }

    /**
     * Converts view gender into model one
     *
     * @param gender view gender
     * @return model gender
     * @throws IllegalArgumentException invalid value entered as gender
     */
    private Gender toGender(final Profile.Gender gender) {
        // Switching on a null gender throws NullPointerException; a constant not listed here
        // reaches the default and throws IllegalArgumentException.
        switch (gender) {
            case MALE:
                return Gender.MALE;
            case FEMALE:
                return Gender.FEMALE;
            case NOT_SPECIFIED:
                return Gender.NOT_SPECIFIED;
            default:
                throw new IllegalArgumentException("Must be one from the switch above");
        }
    }

    /**
     * Determines if error body indicates a verification error or a unhandled error
     *
     * @param errorBody    error contains step verification and error message
     * @return {@code true} registration is to be verified, {@code false} otherwise
     */
    private Boolean handleErrorBody(final String errorBody) {
        // A parse that returns null or throws JsonFormatException both count as "not a
        // verification error".
        try {
            final RegistrationResponse entry = getJsonParser().parse(errorBody, RegistrationResponse.class);
            if (entry != null) {
                // The counter lookup runs asynchronously; returning true means verifyStep now owns
                // showing this error.
                verifyStep(entry.getRegistrationStep(), entry.getErrorMessage());
                return true;
            }
        } catch (JsonFormatException ignored) {
        }
        return false;
    }

    /**
     * Handles the registration result
     *
     * @param data the patient profile returned by the registration
     */
    private void onRegistered(final PatientProfile data) throws Throwable {
        // The flag update is started without waiting for its result.
        setUserFlag(false);

        handleRegistrationState(data.isConfirmed());
    }

    /**
     * Handles an error returned by the registration
     *
     * @param error the error that occurred
     */
    private void onRegisterError(final Throwable error) throws Throwable {
        getView().hideProgress();
        handleFailure(error);
    }

    /**
     * Handles an error when loading the user account
     *
     * @param error        the error that occurred
     * @throws Throwable when any internal error occurs
     */
    private void onLoadError(
            final Throwable error) throws Throwable {
        getView().hideProgress();
        super.handleError(error);
    }

    /**
     * Display the access level and submit the registration
     *
     * @param hasEmis has clinic an emis organization id
     * @param account containing information with patients
     */
    private void onPersonalLoaded(final boolean hasEmis, final UserAccount account) throws Throwable {
        // The account must carry an access level. It is shown before the registration is
        // submitted.
        getView().setAccessLevel(account.getAccessLevel().isActive() ? NavigationTargets.Default.INSTANCE.getValue() : NavigationTargets.Linked.INSTANCE.getValue());
        submitRegistration(account, hasEmis);
    }

    /**
     * Handles the result of the record update
     *
     * @param entry the update result
     */
    private void onUpdated(final app.registration.UserAccount entry) throws Throwable {
        setUserFlag(false);

        handleRegistrationState(entry.isUpdateContactCardAfterSignIn());
    }

    /**
     * Handles an error returned by the record update
     *
     * @param error        the error that occurred
     * @throws Throwable when any internal error occurs
     */
    private void onUpdateError(
            final Throwable error) throws Throwable {
        getView().hideProgress();
        handleFailure(error);
    }

    /**
     * Displays account details on the view
     *
     * @param data details about the user account
     * @throws Throwable system related errors
     */
    private void onDetailsLoaded(final UserAccount data) throws Throwable {
        getView().hideProgress();
        getView().showAccount(data);
        getView().setAccessLevel(data.getAccessLevel().isActive() ? NavigationTargets.Default.INSTANCE.getValue() : NavigationTargets.Linked.INSTANCE.getValue());
    }

    /**
     * Handles technical errors when loading user details
     *
     * @param error technical error thrown by the system
     * @throws Throwable system related errors
     */
    private void onDetailsError(final Throwable error) throws Throwable {
        getView().hideProgress();
        super.handleError(error);
    }

    /**
     * Notify the view that the personal details have been saved
     *
     * @throws Throwable system related errors
     */
    private void onSaved() throws Throwable {
        getView().hideProgress();
        getView().showDetailsSaved();
    }

    /**
     * Handles technical errors when saving the personal details
     *
     * @param error technical error thrown by the system
     * @throws Throwable system related errors
     */
    private void onSaveError(final Throwable error) throws Throwable {
        getView().hideProgress();
        super.handleError(error);
    }

    /**
     * Handles a registration step verification error
     *
     * @param step         step to identify which registration step failed
     * @param errorMessage message to display
     * @throws Throwable when any internal error occurs
     */
    private void onVerifyStep(
            final RegistrationResponse.RegistrationStep step,
            final String errorMessage, final Integer attemptCounter) throws Throwable {

        // A personal details failure shows its message without using the counter. For other steps
        // the flag stays set while the counter is below 3, and the exceeded state is sent from 3
        // on: 2 gives flag true and not exceeded, 3 or more gives flag false and exceeded. A null
        // counter throws on unboxing.
        if (step == RegistrationResponse.RegistrationStep.PERSONAL_DETAILS) {
            getView().showPersonalDetailsError(errorMessage);
        } else {
            setUserFlag(attemptCounter < 3);
            getView().showVerificationError(attemptCounter >= 3, errorMessage);
        }
    }

    /**
     * Submit the registration for the loaded account
     *
     * @param account    account to be used for the registration
     * @param hasEmis has an emis organization id
     */
    private void submitRegistration(
            final UserAccount account, final boolean hasEmis) {

        // Registration starts only after the account has loaded; its errors go through
        // handleFailure so step verification errors can be told apart.
        getDisposables().add(contactApi
                .execute(buildRegistrationParams(account, "", hasEmis))
                .compose(RxSchedulers.applyObservableSchedulers())
                .subscribe(this::onRegistered, this::onRegisterError)
        );
    }

    /**
     * Determines if the api call that failed is a registration step verification error or
     * an unhandled error
     *
     * @param error error that has been thrown with the api call that failed
     */
    private void handleFailure(final Throwable error) {
        // Only an ApiException with a response has its body inspected; everything else goes to
        // generic handling.
        if (error instanceof ApiException) {
            final Response<?> response = ((ApiException) error).getResponse();
            if (response != null) {
                try {
                    // The error body can be read only once, so it is read here and handed to the
                    // parser as a string.
                    final String errorBody = response.errorBody().string();
                    final Boolean hasVerifyError = handleErrorBody(errorBody);
                    // A verification error is shown later by verifyStep, so generic handling must
                    // not also run.
                    if (hasVerifyError) {
                        return;
                    }
                    handleError(error);
                } catch (IOException ignored) {
                }
            } else {
                handleError(error);
            }
        } else {
            handleError(error);
        }
    }

    /**
     * Load the attempt counter for the failed step and update the view
     *
     * @param step             step identifier for it
     * @param errorMessage     message to display
     */
    private void verifyStep(final RegistrationResponse.RegistrationStep step,
                            final String errorMessage) {
        // The failed step is passed to the counter use case; counter load errors go to
        // handleError.
        getDisposables().add(verificationApi
                .execute(step)
                .compose(RxSchedulers.applyObservableSchedulers())
                .subscribe(attemptCounter -> onVerifyStep(step, errorMessage, attemptCounter), this::handleError)
        );
    }

    /**
     * On initial page load.
     *
     * @param hasEmis has clinic an emis organization id
     */
    @Override
    public void loadPersonal(final boolean hasEmis) {
        getView().showProgress();

        getDisposables().add(sessionApi
                .execute(null)
                .compose(RxSchedulers.applyObservableSchedulers())
                .subscribe(data -> onPersonalLoaded(hasEmis, data), this::onLoadError)
        );
    }

    /**
     * On confirm details clicked.
     *
     * @param nhs  patient's NHS number
     * @param date patient's DOB
     */
    @Override
    public void updateRecord(final String nhs, final Date date, boolean emissionOptIn) {
        getView().showProgress();

        // The last parameter is always false from this screen.
        getDisposables().add(updateApi
               .execute(new RegisterUserUseCase.RegistrationParams(
                        nhs, date, emissionOptIn, false))
               .compose(RxSchedulers.applyObservableSchedulers())
                .subscribe(this::onUpdated, this::onUpdateError)
        );
    }

    /**
     * Load the user account.
     */
    @Override
    public void loadDetails() {
        getDisposables().add(sessionApi
                .execute(null)
                .compose(RxSchedulers.applyObservableSchedulers())
                .subscribe(this::onDetailsLoaded, this::onDetailsError)
        );
    }

    /**
     * Submit the personal details
     *
     * @param subscriber the details to be sent
     */
    @Override
    public void submit(final ExtendedProfile subscriber) {
        // An invalid form only shows field errors; nothing is sent and no progress is shown.
        if (throttle.isEmpty()) {
            getView().showProgress();

            getDisposables().add(registrationApi
                    .execute(toRegistrationRequest(subscriber))
                    .compose(RxSchedulers.applyCompletableSchedulers())
                    .subscribe(this::onSaved, this::onSaveError)
            );
        } else {
            throttle.runAll();
        }
    }

    /**
     * Handle change events from the view.
     *
     * @param events contains a mapping between field and observables
     */
    @Override
    public void subscribeEvents(final List<Observable<FieldAction>> events) {
        for (Observable<FieldAction> error : events) {
            getDisposables().add(throttle.observeCallbacks(error, true)
                    .compose(RxSchedulers.applyObservableSchedulers())
                    .subscribe(FieldAction.Callback::call, this::onEventError)
            );
        }
    }

    /**
     * Update the user registration flag
     */
    public void setUserFlag(boolean isStarted) {
        // The result, a failure included, is ignored, and callers never wait for it.
        getDisposables().add(validationApi
                .execute(new RegistrationFlagUseCase.FlagParams(isStarted))
                .compose(RxSchedulers.applyCompletableSchedulers())
                .subscribe(() -> { }, error -> { })
        );
    }

    /**
     * Handles events exceptions, delegating it to the view
     *
     * @param error error occurred when handling an event
     * @throws Throwable system related error
     */
    private void onEventError(final Throwable error) throws Throwable {
        super.handleError(error);
    }
}
