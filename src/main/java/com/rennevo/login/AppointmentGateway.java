/*
 * Each subscribed field stream maps its FieldAction through the shared validator to a callback and
 * runs it, and search checks that same validator before sending anything. Once it may send, the
 * details go to the updater on the RxSchedulers threads and the result is routed. Success opens
 * the personal details, a 409 or 400 gets its own message, and anything else goes to the base
 * handleError.
 */
package com.rennevo.login;

import app.fields.FieldAction;
import app.fields.FieldValidator;
import app.http2.ApiException;
import app.rx.RxSchedulers;
import app.usecase.AccountDetailsUpdater;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import java.net.HttpURLConnection;
import java.util.List;

import app.presenter2.MvpPresenter;

import retrofit2.Response;

/**
 * Presenter of the letter-details form: the fields are validated as they lose focus, and the
 * details are sent once every field passes. A 409 answer means the patient is already registered.
 */
public class AppointmentGateway extends MvpPresenter<LoginView> {

    private final AccountDetailsUpdater updater;
    /**
     * Shared by all field streams and by search.
     */
    private final FieldValidator gate = new FieldValidator();

    public AppointmentGateway(final AccountDetailsUpdater updater) {
        this.updater = updater;
    }

    /**
     * Streams are subscribed one by one, so an error ends only its own stream and reaches
     * handleError.
     */
    public void setFieldValidators(final List<Observable<FieldAction>> fieldValidators) {
        for (Observable<FieldAction> validator : fieldValidators) {
            addFieldValidator(validator);
        }
    }

    public void addFieldValidator(final Observable<FieldAction> validator) {
        getDisposables().add(validator
                .map(gate::resolveCallback)
                .subscribe(FieldAction.Callback::call, this::handleError));
    }

    public void removeFieldValidator(final FieldAction.FieldType type) {
        gate.remove(type);
    }

    /**
     * Arguments in the form's order: linkage key, ODS code, account ID, CHI number (empty when
     * the CHI field is hidden).
     */
    public void search(final String linkageKey, final String odsCode, final String accountId,
                       final String chiNumber) {
        // While the validator is not empty, all its checks run again and nothing is sent.
        if (!gate.isEmpty()) {
            gate.runAll();
            return;
        }
        // Null makes the view show its generic text; only the CHI number may be empty.
        if (linkageKey.isEmpty() || odsCode.isEmpty() || accountId.isEmpty()) {
            getView().showErrorMessage(null);
            return;
        }
        getView().showProgress();
        Completable request = updater.updateDetails(
                new AccountDetailsUpdater.AccountDetails(linkageKey, odsCode, accountId, chiNumber));
        getDisposables().add(request
                .compose(RxSchedulers.completableSchedulers())
                .subscribe(this::onDetailsAccepted, this::onDetailsError));
    }

    private void onDetailsAccepted() {
        if (getView() != null) {
            getView().hideProgress();
            getView().openPersonalDetails();
        }
    }

    private void onDetailsError(final Throwable error) {
        // If the form detached before the answer came, the result is dropped.
        if (getView() == null) {
            return;
        }
        getView().hideProgress();
        if (error instanceof ApiException) {
            Response response = ((ApiException) error).getResponse();
            if (response != null && response.code() == HttpURLConnection.HTTP_CONFLICT) {
                getView().showAlreadyRegisteredDialog(error.getMessage());
                return;
            }
            // A 400 shows the backend's message, or the generic text when messageOf gives null.
            if (response != null && response.code() == HttpURLConnection.HTTP_BAD_REQUEST) {
                getView().showErrorMessage(messageOf((ApiException) error));
                return;
            }
        }
        // Other statuses, a missing response and failures that are not an ApiException go to the
        // base handling.
        handleError(error);
    }

    /** The backend's own message ({"message": ...}), or null for the form's generic text. */
    private static String messageOf(final ApiException error) {
        // Any runtime failure in reading or parsing gives null. For example, a body of [] parses
        // as an array, getAsJsonObject throws, and the generic text is used.
        try {
            JsonObject body = JsonParser.parseString(error.readErrorBody()).getAsJsonObject();
            return body.has("message") ? body.get("message").getAsString() : null;
        } catch (RuntimeException unreadable) {
            return null;
        }
    }
}
