package com.rennevo.login;

import app.http2.ApiException;
import app.mapper5.PaymentResultMapper;
import app.model6.NavigationTargets;
import app.model6.ProfileSession;
import app.presenter2.MvpPresenter;
import app.repo.CacheManager;
import app.rx.RxSchedulers;
import app.usecase.AccountDetailsUpdater;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rennevo.network.UserSessionApiService;

import registration.CurrentProfileRequest;
import registration.PinValidationRequest;

import retrofit2.Response;
import java.net.HttpURLConnection;

/**
 * Presenter of the registration letter question. The letter's details are checked by the backend
 * (POST api/Register/letter/validate); once they match, registration goes on to the personal
 * details as a registration through the practice's clinical system. A rejected letter shows the
 * backend's message and the hint about where the details are printed.
 */
public class RegistrationLetterPresenter extends MvpPresenter<RegistrationLetterView> {

    private final PinValidationRequest letterApi;
    private final CurrentProfileRequest profileApi;
    private final PaymentResultMapper sessionMapper = new PaymentResultMapper();

    private boolean letterRejected;

    public RegistrationLetterPresenter(final UserSessionApiService userSessionApi,
                                       final CacheManager sessionStore) {
        letterApi = new PinValidationRequest(userSessionApi, sessionStore);
        profileApi = new CurrentProfileRequest(sessionStore);
    }

    /** The registration profile kept so far (a draft when there is none). */
    public void loadSession() {
        getDisposables().add(profileApi
                .execute(null)
                .map(sessionMapper::map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::onSessionLoaded, this::handleError));
    }

    private void onSessionLoaded(final ProfileSession session) {
        if (getView() != null) {
            getView().onSessionLoaded(session);
        }
    }

    /** The hint is shown again while the last letter sent was rejected. */
    public void loadFeedback() {
        getView().showFeedback(letterRejected);
    }

    /**
     * The form's fields in its order: linkage key, account ID, CHI number (empty while hidden),
     * ODS code, and whether this is the change-GP flow.
     */
    public void submitDetails(final String linkageKey, final String accountId, final String chiNumber,
                              final String odsCode, final boolean changeGpFlow) {
        getView().showProgress();
        getDisposables().add(letterApi
                .updateDetails(new AccountDetailsUpdater.AccountDetails(linkageKey, odsCode, accountId, chiNumber))
                .compose(RxSchedulers.completableSchedulers())
                .subscribe(this::onLetterAccepted, this::onLetterError));
    }

    private void onLetterAccepted() {
        letterRejected = false;
        if (getView() != null) {
            getView().hideProgress();
            getView().showFeedback(false);
            getView().trackPersonalDetails(NavigationTargets.ClinicalSystem.INSTANCE.getValue());
        }
    }

    private void onLetterError(final Throwable error) {
        if (getView() == null) {
            return;
        }
        getView().hideProgress();
        if (error instanceof ApiException) {
            Response response = ((ApiException) error).getResponse();
            if (response != null && response.code() == HttpURLConnection.HTTP_BAD_REQUEST) {
                letterRejected = true;
                getView().showFeedback(true);
                String message = messageOf((ApiException) error);
                if (message != null) {
                    getView().showError(message);
                }
                return;
            }
        }
        handleError(error);
    }

    private static String messageOf(final ApiException error) {
        try {
            JsonObject body = JsonParser.parseString(error.readErrorBody()).getAsJsonObject();
            return body.has("message") ? body.get("message").getAsString() : null;
        } catch (RuntimeException unreadable) {
            return null;
        }
    }
}
