/*
 * Handles phone verification. onContinue asks for a verification code to be sent, and
 * onReferralCodeChanged submits the code the user typed, skipping blank input. Each request's
 * success and failure handlers hide progress first. Verification failures are sorted by HTTP
 * status: 400 shows a dedicated state, other statuses show a message from the JSON error body if
 * one is present, and everything else goes to the base handler.
 */
package app.presenter6;

import app.articles.StringUtils;
import app.http2.ApiException;
import app.messages4.ApiMessage;
import app.repo.CacheManager;
import app.rx.RxSchedulers;
import app.usecase.SendPhoneVerificationCodeUseCase;
import app.usecase.VerifyPhoneUseCase;

import appointment.mvp.ReferralPresenter;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import com.rennevo.network.UserSessionApiService;

import retrofit2.Response;
import java.net.HttpURLConnection;

public class ErrorAwarePresenter extends ReferralPresenter {

	private VerifyPhoneUseCase sessionUseCase;
	private SendPhoneVerificationCodeUseCase verifyUseCase;

	public ErrorAwarePresenter(UserSessionApiService service, CacheManager cacheManager) {
		this.sessionUseCase = new VerifyPhoneUseCase(service, cacheManager);
		this.verifyUseCase = new SendPhoneVerificationCodeUseCase(service, cacheManager);
	}

	private void showResendSuccess() throws Throwable {
		this.getView().hideProgress();
		this.getView().showReferralCode();
	}

	private void handleResendError(Throwable throwable) throws Throwable {
		this.getView().hideProgress();
		this.handleError(throwable);
	}

	private void showVerifySuccess() throws Throwable {
		this.getView().hideProgress();
		this.getView().showSendError();
	}

	/**
	 * HTTP 400 means the code was rejected. Any other response shows the message from its error
	 * body. Errors that are not ApiException, that have no response, or whose error body carries no
	 * message go to the base handler.
	 */
	private void handleHttpError(Throwable throwable) throws Throwable {
		this.getView().hideProgress();
		if (throwable instanceof ApiException) {
			ApiException apiException = (ApiException) throwable;
			Response response = apiException.getResponse();
			if (response != null) {
				if (response.code() == HttpURLConnection.HTTP_BAD_REQUEST) {
					this.getView().showSending();
					return;
				}
				ApiMessage apiMessage = null;
				try {
					// Only JsonParseException is caught here; an IOException from reading the body
					// leaves this handler uncaught.
					apiMessage = new Gson().fromJson(response.errorBody().string(), ApiMessage.class);
				} catch (JsonParseException e) {
					// A body that is not JSON falls through to the base handler.
				}
				// A non-null message is shown even when it is empty; only a missing message falls
				// through.
				if (apiMessage != null && apiMessage.getMessage() != null) {
					this.getView().showErrorMessage(apiMessage.getMessage());
					return;
				}
			}
		}
		super.handleError(throwable);
	}

	@Override
	public void onContinue() {
		this.getView().showProgress();
		this.getDisposables().add(this.verifyUseCase.sendPhoneVerificationCode(null).compose(RxSchedulers.completableSchedulers())
				.subscribe(() -> this.showResendSuccess(),
						throwable -> this.handleResendError(throwable)));
	}

	@Override
	public void onReferralCodeChanged(String profile) {
		// Input judged blank by StringUtils.isBlank hides the code field and sends nothing.
		if (StringUtils.isBlank(profile)) {
			this.getView().hideReferralCode();
			return;
		}
		this.getView().showProgress();
		// The sent state is shown before the request starts, together with progress.
		this.getView().showSent();
		this.getDisposables().add(this.sessionUseCase.execute(profile).compose(RxSchedulers.completableSchedulers())
				.subscribe(() -> this.showVerifySuccess(),
						throwable -> this.handleHttpError(throwable)));
	}
}
