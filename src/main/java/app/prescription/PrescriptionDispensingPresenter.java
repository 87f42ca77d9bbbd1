/*
 * Cancels a prescription request with a user-given reason and reports the outcome to the view.
 * Separately, it loads an account-derived number for the view, with 200 as the fallback. A blank
 * reason stops the cancellation before any network call. A conflict response's error body is
 * parsed with Gson to show the server's message, and every other failure shows an empty message.
 */
package app.prescription;

import com.google.gson.Gson;

import app.articles.StringUtils;

import app.config.UserAccount;

import app.http2.ApiException;

import app.messages4.ApiMessage;

import app.presenter.patient.AbstractSearchPresenter;

import app.prescriptions.DeletePrescriptionUseCase;

import app.repo.CacheManager;

import com.rennevo.network.UserSessionApiService;

import app.settings2.CommunicationPreferencesUseCase;

import retrofit2.Response;

import app.rx.RxSchedulers;
import java.net.HttpURLConnection;

public class PrescriptionDispensingPresenter extends AbstractSearchPresenter {
    private DeletePrescriptionUseCase confirmationRepository;
    private CommunicationPreferencesUseCase userRepository;

    public PrescriptionDispensingPresenter(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
        super(userSessionApiService, cacheManager);
        this.confirmationRepository = new DeletePrescriptionUseCase(userSessionApiService, cacheManager);
        this.userRepository = new CommunicationPreferencesUseCase(userSessionApiService, cacheManager);
    }

    private void onRequestSuccess() throws Throwable {
        getView().hideLoading();
        getView().onRequestCancelled();
    }

    // A 409 response carries a message in its error body; other errors show an empty message.
    private void onRequestError(Throwable th) throws Throwable {
        getView().hideLoading();
        Response response;
        String message;
        // The body is read with string(), which consumes it, before Gson parses it into an
        // ApiMessage.
        if ((th instanceof ApiException) && (response = ((ApiException) th).getResponse()) != null && response.code() == HttpURLConnection.HTTP_CONFLICT) {
            message = new Gson().fromJson(response.errorBody().string(), ApiMessage.class).getMessage();
        } else {
            message = "";
        }
        getView().showError(message);
    }

    @Override
    public void showResults(String str, String str2) {
        // str2 is required: an empty value shows the reason-required error and makes no call.
        if (StringUtils.isEmpty(str2)) {
            getView().showReasonRequiredError();
            return;
        }
        getView().showLoading();
        getView().showNoResults();
        getDisposables().add(this.confirmationRepository.execute(new DeletePrescriptionUseCase.DeleteRequest(str, str2)).compose(RxSchedulers.applyCompletableSchedulers()).subscribe(this::onRequestSuccess, this::onRequestError));
    }

    @Override
    public void showEmptyState() {
        getView().showLoading();
        getDisposables().add(this.userRepository.execute(null).compose(RxSchedulers.applySchedulers()).subscribe(this::onInfoLoaded, this::onInfoError));
    }

    private void onInfoLoaded(UserAccount userAccount) throws Throwable {
        getView().hideLoading();
        // Uses 200 when the account is the default implementation or returns no value. Because
        // onInfoError also falls back to 200, the view always receives a number.
        Integer num = (userAccount instanceof UserAccount.DefaultUserAccount) || userAccount.getMaxLoginAttempts() == null ? 200 : userAccount.getMaxLoginAttempts();
        getView().showErrorCode(num);
    }

    private void onInfoError(Throwable th) throws Throwable {
        getView().hideLoading();
        getView().showErrorCode(200);
    }
}
