/*
 * Handles a password-change form. Field action streams are validated through a FieldValidator,
 * typed text is scored into a PasswordStrength, and submission changes the password. For a primary
 * user it also stores the new value encrypted with a keystore key. Submission failures are routed
 * by HTTP status: 409 bodies are parsed as LoginResult, 400 bodies as JSON with a NewPassword
 * array, and anything else goes to handleError.
 */
package app.presenter6;

import app.articles.StringUtils;
import app.contact.PasswordStrength;
import app.contact.PersonDetails;
import app.fields.FieldAction;
import app.fields.FieldValidator;
import app.http2.ApiException;
import com.google.gson.JsonParseException;
import json.JsonParser;
import app.model3.LoginResult;
import app.repo.CacheManager;
import app.rx.RxSchedulers;
import app.security.KeyStoreKeyProvider;
import app.security.SaveEncryptedCredentialsTask;
import app.usecase.ChangePasswordUseCase;

import appointment.mvp.AppointmentDetailsPresenter;

import com.rennevo.network.UserSessionApiService;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Observable;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Response;

public class NewPasswordPresenter extends AppointmentDetailsPresenter {

    /**
     * The key of the JSON array whose first element handleBadRequest shows.
     */
    private final String newPasswordKey = "NewPassword";

    private final KeyStoreKeyProvider tokenStore;
    /**
     * When this validator is not empty, onAppointmentLoaded runs its pending work instead of
     * submitting.
     */
    private final FieldValidator requestQueue;
    private final ChangePasswordUseCase changePasswordUseCase;
    private final SaveEncryptedCredentialsTask tokenUseCase;

    private final JsonParser jsonParser;

    public NewPasswordPresenter(UserSessionApiService sessionService,
                                CacheManager context,
                                KeyStoreKeyProvider store) {
        this.tokenStore = store;
        this.requestQueue = new FieldValidator();
        this.changePasswordUseCase = new ChangePasswordUseCase(sessionService, context);
        this.tokenUseCase = new SaveEncryptedCredentialsTask(sessionService, context);
        this.jsonParser = new JsonParser();
    }

    /**
     * Error path for field streams. It calls the base handler directly and skips routeError's HTTP
     * handling.
     */
    private void onChangeError(Throwable error) throws Throwable {
        getView().hideProgress();
        super.handleError(error);
    }

    private void routeError(Throwable error) {
        if (error instanceof ApiException) {
            handleHttpError(error);
        } else {
            handleError(error);
        }
    }

    /**
     * Blank input scores -1; otherwise the score is 0 to 6. Example: "abc" gets points only for a
     * lowercase letter and a differing character, so 2. "Passw0rd!2024" has 13 characters with
     * upper and lower case, a digit and "!", so 6. Spaces count as alphanumeric here.
     */
    private int scorePassword(String passwordStr) {
        if (StringUtils.isBlank(passwordStr)) {
            return -1;
        }

        // one point for each satisfied criterion
        boolean hasMixedCase = !passwordStr.equals(passwordStr.toLowerCase());
        // hasMixedCase is true when some character changes under toLowerCase (an uppercase
        // letter); this one is true when some character changes under toUpperCase (a lowercase
        // letter).
        boolean hasMixedCase2 = !passwordStr.equals(passwordStr.toUpperCase());
        boolean has12Chars = (passwordStr.length() >= 12);
        boolean hasNonAlphanum = !passwordStr.matches("[A-Za-z0-9 ]*");
        boolean hasNumber = passwordStr.matches(".*\\d+.*");
        boolean hasMixedCharacters = hasMixedCharacters(passwordStr);

        // blockingGet runs synchronously on the caller's thread and returns the count of true
        // flags.
        return Observable.fromIterable(Arrays.asList(hasMixedCase2, hasNonAlphanum, hasMixedCharacters, hasMixedCase, has12Chars, hasNumber))
                .filter(NewPasswordPresenter::isTrue)
                .toList()
                .map(List::size)
                .blockingGet();
    }

    private static boolean isTrue(Boolean value) throws Throwable {
        return value;
    }

    /**
     * INVALID_CREDENTIALS always shows the error, and also the lock-warning view when flagged.
     * ACCOUNT_LOCKED only hides loading. Other statuses show nothing. A null result or status, or
     * a read or parse failure, shows the error.
     */
    private void handleConflict(Throwable error, Response response) {
        try {
            LoginResult loginResult = jsonParser.parse(response.errorBody().string(), LoginResult.class);

            if (loginResult != null && loginResult.getStatus() != null) {
                switch (loginResult.getStatus()) {
                    case INVALID_CREDENTIALS:
                        getView().showError();
                        if (loginResult.isLockWarning()) {
                            getView().showConfirmed();
                        }
                        break;
                    case ACCOUNT_LOCKED:
                        getView().hideLoading();
                        break;
                }
            } else {
                getView().showError();
            }

        } catch (IOException | JsonParseException e) {
            getView().showError();
        }
    }

    /**
     * Expects a body such as {"NewPassword":["message"]} and shows the first entry. Any failure,
     * such as a missing key, an empty array or a non-string entry, goes to handleError with that
     * new exception instead of the original error.
     */
    private void handleBadRequest(Throwable error, Response response) {
        try {
            JSONObject body = new JSONObject(response.errorBody().string());
            String errorDescription = (String) body.getJSONArray(newPasswordKey).get(0);
            getView().showErrorMessage(errorDescription);
        } catch (Exception e) {
            handleError(e);
        }
    }

    private void handleHttpError(Throwable error) {
        Response response = ((ApiException) error).getResponse();

        if (response != null) {
            if (response.code() == HttpURLConnection.HTTP_CONFLICT) {
                handleConflict(error, response);
            } else if (response.code() == HttpURLConnection.HTTP_BAD_REQUEST) {
                handleBadRequest(error, response);
            } else {
                handleError(error);
            }
        } else {
            handleError(error);
        }
    }

    /**
     * True when any character differs from the first. "aaaa" gives false, "aab" gives true, and
     * null or strings shorter than 2 give false.
     */
    private boolean hasMixedCharacters(String password) {
        if (password != null && password.length() >= 2) {
            final char first = password.charAt(0);
            for (int index = 1, len = password.length(); index < len; index++) {
                if (password.charAt(index) != first) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Non-primary details complete without storing anything. An exception from getOrCreateKey runs
     * inside defer, so it reaches onSubmitError.
     */
    private CompletableSource requestPasswordChange(PersonDetails details) throws Throwable {
        if (!details.isPrimary()) {
            return Completable.complete();
        }

        return tokenUseCase.execute(new SaveEncryptedCredentialsTask.EncryptParams(tokenStore.getOrCreateKey(), details.getFirstName()));
    }

    private void onPasswordChanged() throws Throwable {
        getView().hideProgress();
        getView().showRescheduled();
    }

    private void onSubmitError(Throwable error) throws Throwable {
        getView().hideProgress();
        routeError(error);
    }

    @Override
    public void onAppointmentLoaded(PersonDetails details) {
        // showCancelled runs for every call, before any of the branches below.
        getView().showCancelled();

        if (!requestQueue.isEmpty()) {
            requestQueue.runAll();
        } else if (!details.getFirstName().equals(details.getLastName())) {
            getView().showDetailsError();
        } else {
            getView().showProgress();

            // defer builds the storage step only after the change completes, so a failed change
            // skips it. Only ioScheduler is applied before the view callbacks.
            getDisposables().add(changePasswordUseCase.execute(new ChangePasswordUseCase.ChangePasswordParams(details.getTitle(), details.getFirstName()))
                            .andThen(Completable.defer(() -> requestPasswordChange(details)))
                            .compose(RxSchedulers.ioScheduler())
                            .subscribe(this::onPasswordChanged, this::onSubmitError)
            );
        }
    }

    @Override
    public void onTitleLoaded(Observable<String> observable) {
        // Each emitted string is rescored and shown as a new strength.
        getDisposables().add(observable
                        .map(this::toPasswordStrength)
                        .compose(RxSchedulers.ioToMain())
                        .subscribe(this::showStrength)
        );
    }

    @Override
    public void onSlotsLoaded(List<Observable<FieldAction>> events) {
        for (Observable<FieldAction> observable : events) {
            // Each stream is observed with the flag set to true and subscribed separately. Each
            // emitted callback is invoked, and errors go to onChangeError.
            getDisposables().add(requestQueue.observeCallbacks(observable, true)
                            .compose(RxSchedulers.ioToMain())
                            .subscribe(FieldAction.Callback::call, this::onChangeError)
            );
        }
    }

    private PasswordStrength toPasswordStrength(String password) throws Throwable {
        return PasswordStrength.instance(scorePassword(password));
    }

    private void showStrength(PasswordStrength strength) throws Throwable {
        getView().showSlot(strength);
    }
}
