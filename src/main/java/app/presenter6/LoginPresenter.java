package app.presenter6;

import app.articles.StringUtils;
import app.articles.UseCasesWrapper;
import app.config.UserAccount;
import app.contact.FormField;
import app.fields.FieldAction;
import app.fields.FieldValidator;
import app.http2.ApiException;
import json.JsonParser;
import app.model3.EmailHolder;
import app.model3.LoginResult;
import app.settings2.CommunicationPreferencesUseCase;
import app.repo.CacheManager;
import app.rx.RxSchedulers;
import app.usecase.FetchUserConsentUseCase;
import app.usecase.MigrateAccountUseCase;
import app.usecase.SaveAccountSettingsUseCase;

import appointment.mvp.VideoCallPresenter;

import com.rennevo.network.UserSessionApiService;

import io.reactivex.rxjava3.core.Observable;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.List;

import retrofit2.Response;

/**
 * The LoginPresenter is responsible for:
 * <ol>
 *     <li>Navigating to the next screen</li>
 *     <li>Determine if we can proceed to the next screen</li>
 *     <li>Listen to api events</li>
 *     <li>Display an error message</li>
 * </ol>
 */
public class LoginPresenter extends VideoCallPresenter {

    /**
     * Login api gateway
     */
    private final MigrateAccountUseCase loginApi;

    /**
     * Api called after a successful login
     */
    private final SaveAccountSettingsUseCase accountApi;

    /**
     * Api responsible to return user accounts
     */
    private final CommunicationPreferencesUseCase sessionApi;

    /**
     * Parses error bodies
     */
    private final JsonParser jsonParser;

    /**
     * Form field validator
     */
    private final FieldValidator throttle;

    /**
     * User consent use case
     */
    private final FetchUserConsentUseCase sessionStore;

    /**
     * Constructor.
     *
     * @param wrapper contains main APIs and Database instance
     */
    public LoginPresenter(UseCasesWrapper wrapper) {
        // All three API use cases below are built on this same session service and cache instance
        // taken from the wrapper.
        final UserSessionApiService userSessionApiService = wrapper.getUserSessionApiService();
        final CacheManager cacheContext = wrapper.getCacheContext();

        loginApi = new MigrateAccountUseCase(userSessionApiService, cacheContext);
        accountApi = new SaveAccountSettingsUseCase(userSessionApiService, cacheContext);
        sessionApi = new CommunicationPreferencesUseCase(userSessionApiService, cacheContext);

        sessionStore = new FetchUserConsentUseCase(wrapper);

        throttle = new FieldValidator();
        jsonParser = new JsonParser();
    }

    /**
     * Convert an account into form details. In case there is no contact in the user session,
     * the value of the contact method is used instead.
     *
     * @param account the user account
     * @return return the form details
     */
    private FormField toRequest(final UserAccount account) {
        String contact = account.getSession().getUserId();
        // The contact method is used only when the session contact is empty; if the contact method
        // is also null, the empty contact stays.
        if (StringUtils.isEmpty(contact) && account.getContactMethod() != null) {
            contact = account.getContactMethod().getEmail();
        }
        // The confirmed flag is always false for details built from a loaded account;
        // buildLoginRequest later passes it through unchanged.
        return new FormField(account.getCounty(), account.getCountry(), contact, false);
    }

    /**
     * Handles if the identifier is empty, and notifies the view
     *
     * @param phone user contact
     * @return {@code true} the identifier is empty, {@code false}
     * otherwise
     */
    private boolean showBlankError(final String phone) {
        // Returning true tells onJoinCall to stop before any progress is shown or any request is
        // sent.
        if (StringUtils.isEmpty(phone)) {
            getView().showConnecting();
            return true;
        }
        return false;
    }

    /**
     * Based on the form details and identifier entered by the user, construct a
     * params object needed for the login
     *
     * @param data form field
     * @param identifier identifier entered by the user
     * @return login params
     */
    private MigrateAccountUseCase.MigrateAccountParams buildLoginRequest(
            FormField data, String identifier) {

        // Arguments follow the params constructor order: county, country, contact, confirmed, with
        // the typed identifier last.
        return new MigrateAccountUseCase.MigrateAccountParams(data.getCounty(), data.getCountry(), data.getContact(),
                data.isConfirmed(), identifier);
    }

    /**
     * Handles a bad request response
     *
     * @param throwable the reason of the error
     * */
    private void handleBadRequest(Throwable throwable, Response<?> response) {
        try {
            // A response error body can be read only once, so it is read here and passed on as a
            // string.
            final String errorBody = response.errorBody().string();
            final EmailHolder entry = jsonParser.parse(errorBody, EmailHolder.class);
            // A body that parses to null falls back to the generic handler with the original HTTP
            // error.
            if (entry != null) {
                getView().showErrorMessage(entry.getPrimaryEmail());
            } else {
                handleError(throwable);
            }
        } catch (IOException e) {
            // If the body cannot be read, the read failure is reported in place of the HTTP error.
            handleError(e);
        }
    }

    /**
     * Handles a conflict response returned by the login call
     *
     * @param throwable the reason of the error
     */
    private void handleConflict(Throwable throwable, Response<?> response) {
        try {
            final String errorBody = response.errorBody().string();
            final LoginResult entry = jsonParser.parse(errorBody, LoginResult.class);
            if (entry != null) {
                // Only a locked account and invalid credentials reach the view; any other status
                // ends in the default branch and shows nothing.
                switch (entry.getStatus()) {
                    case ACCOUNT_LOCKED:
                        getView().showDisconnected();
                        break;
                    case INVALID_CREDENTIALS:
                        getView().showCallError();
                        // The lock warning is shown in addition to the credentials error, never on
                        // its own.
                        if (entry.isLockWarning()) {
                            getView().showConnected();
                        }
                        break;
                    default:
                        break;
                }
            } else {
                handleError(throwable);
            }
        } catch (IOException e) {
            handleError(e);
        }
    }

    /**
     * Handles an http error by its response code
     *
     * @param throwable the reason of the error
     * */
    private void handleHttpError(Throwable throwable) {
        // The cast needs an ApiException; onLoginError checks the type first, and any other caller
        // passing a different throwable gets a ClassCastException.
        final ApiException e = (ApiException) throwable;
        final Response<?> response = e.getResponse();
        // 409 goes to conflict parsing and 400 to bad request parsing; a missing response or any
        // other code gets generic handling.
        if (response != null && response.code() == HttpURLConnection.HTTP_CONFLICT) {
            handleConflict(throwable, response);
        } else if (response != null && response.code() == HttpURLConnection.HTTP_BAD_REQUEST) {
            handleBadRequest(throwable, response);
        } else {
            handleError(throwable);
        }
    }

    /**
     * Passes the loaded details to the view
     *
     * @param data the login details
     * @throws Throwable in case any system error occurs
     */
    private void onSuccessNavigate(FormField data) throws Throwable {
        getView().hideProgress();
        getView().setFormField(data);
    }

    /**
     * Handle generic error
     *
     * @param throwable the error raised
     * @throws Throwable in case any system error occurs
     */
    private void onFailure(Throwable throwable) throws Throwable {
        getView().hideProgress();
        handleError(throwable);
    }

    /**
     * Notify the view that login succeeded
     *
     * @param data the details used to log the user in
     *
     * @throws Throwable in case any system error occurs
     */
    private void onLoginComplete(FormField data) throws Throwable {
        getView().hideProgress();
        getView().showMessage(data.getContact());
    }

    /**
     * Handles an error that occurred during login, it can be an http error (example bad request or
     * an http conflict) or any other exception
     *
     * @param throwable error occurred during login
     * @throws Throwable in case any system error occurs
     */
    private void onLoginError(Throwable throwable) throws Throwable {
        getView().hideProgress();
        // Only ApiException carries an HTTP response whose body can be inspected; everything else
        // is handled generically.
        if (throwable instanceof ApiException) {
            handleHttpError(throwable);
        } else {
            handleError(throwable);
        }
    }

    /**
     * Notify the error to the view
     *
     * @param err in error occurred
     * @throws Throwable in case any system error occurs
    */
    private void onPlainError(Throwable err) throws Throwable {
        getView().hideProgress();
        super.handleError(err);
    }

    /**
     * Show the progress loader and load the account details
     */
    @Override
    public void onStartCall() {
        getView().showProgress();
        // The session use case takes no params; the loaded account is turned into form details
        // before it reaches the view.
        getDisposables().add(sessionApi.execute(null)
                .map(this::toRequest)
                .compose(RxSchedulers.applyObservableSchedulers())
                .subscribe(this::onSuccessNavigate, this::onFailure)
        );
    }

    /**
     * Validates the form and, if it is valid, logs the user in with the given details
     *
     * @param data    the details of the user
     * @param identifier the identifier that the user used
     */
    @Override
    public void onJoinCall(FormField data, String identifier) {

        // When the form is invalid, field errors are shown and the blank identifier check still
        // runs, so both kinds of error appear together.
        if (throttle.isEmpty()) {
            if (showBlankError(identifier)) {
                return;
            }
            getView().showProgress();
            // Account settings are saved only after the login completes; if the login fails, the
            // settings call is never made and either failure goes to onLoginError.
            getDisposables().add(loginApi
                    .execute(buildLoginRequest(data, identifier))
                    .andThen(accountApi
                            .saveAccountSettings(null))
                    .compose(RxSchedulers.applyCompletableSchedulers())
                    .subscribe(() -> onLoginComplete(data), this::onLoginError)
            );
        } else {
            throttle.runAll();
            showBlankError(identifier);
        }
    }

    /**
     * Handle change events from the view. Errors are delegated to the view.
     *
     * @param events list of fields and observables responsible to handle every time the field
     *               is required
     */
    @Override
    public void onSlotsLoaded(List<Observable<FieldAction>> events) {
        for (Observable<FieldAction> error : events) {
            // Each field stream gets its own subscription, all added to the presenter's
            // disposables.
            getDisposables().add(throttle.observeCallbacks(error, true)
                    .compose(RxSchedulers.applyObservableSchedulers())
                    .subscribe(FieldAction.Callback::call, this::onPlainError)
            );
        }
    }
}
