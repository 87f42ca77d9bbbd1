/*
 * Drives an address edit screen. onEnd loads the current user, turns the profile into a
 * PostalAddress and keeps that address's city as lastPostcode. updateOnlineConsultation checks the
 * house number and the validator, then sends the contact details. A stored lastPostcode replaces
 * the typed postcode in that request, so it only takes effect when the load has finished before
 * the save. onStart reads settings and may show the connected state, and onOptionsLoaded wires the
 * field validation streams that gate saving.
 */
package app.presenter6;

import app.settings2.DefaultSettingsUseCase;
import app.articles.StringUtils;
import app.articles.UseCasesWrapper;
import app.config.PatientProfile;
import app.fields.FieldAction;
import app.fields.FieldValidator;
import app.http2.ApiException;
import app.messages4.ApiMessage;
import app.model6.PostalAddress;
import app.registration.RegistrationResponse;
import app.config2.RemoteConfig;
import app.repo.CacheManager;
import app.rx.RxSchedulers;
import app.usecase.AccountDetailsUpdater;
import app.usecase.FormStore;
import app.usecase.GetCurrentUserUseCase;
import app.usecase.UpdateContactDetailsUseCase2;

import appointment.mvp.OnlineConsultationPresenter;

import com.google.gson.Gson;

import com.rennevo.network.UserSessionApiService;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import java.net.HttpURLConnection;
import java.util.List;

import retrofit2.Response;

public class AddressPresenter extends OnlineConsultationPresenter {

	/**
	 * City of the last loaded address, set in onAddressLoaded; buildRequest prefers it over the
	 * typed postcode whenever it is not blank.
	 */
	private String lastPostcode;
	private GetCurrentUserUseCase addressUseCase;
	private UpdateContactDetailsUseCase2 lookupUseCase;
	private DefaultSettingsUseCase cache;
	/**
	 * Validator fed by the streams registered in onOptionsLoaded; its isEmpty result decides
	 * between submitting and running every field check.
	 */
	private FieldValidator gate;

	public AddressPresenter(UseCasesWrapper api, FormStore store) {
		UserSessionApiService service = api.getUserSessionApiService();
		CacheManager cacheContext = api.getCacheContext();
		this.addressUseCase = new GetCurrentUserUseCase(service, cacheContext);
		this.lookupUseCase = new UpdateContactDetailsUseCase2(service, cacheContext);
		this.cache = new DefaultSettingsUseCase(api, store.getStore());
		this.gate = new FieldValidator();
	}

	/**
	 * Parses a 400 error body with Gson; any exception during parsing yields null, so the caller
	 * moves on to the next body format.
	 */
	private RegistrationResponse parseErrorBody(String json) {
		RegistrationResponse registrationResponse = null;
		try {
			registrationResponse = new Gson().fromJson(json, RegistrationResponse.class);
		} catch (Exception iOException) {
			// an unparsable body leaves the result null
		}
		return registrationResponse;
	}

	/**
	 * Progress is hidden before any branch, so the message paths and the fallback to handleError
	 * all leave the indicator off.
	 */
	private void handleRequestError(Throwable throwable) throws Throwable {
		this.getView().hideProgress();
		if (throwable instanceof ApiException) {
			ApiException apiException = (ApiException) throwable;
			Response response = apiException.getResponse();
			// For a 400 response, the RegistrationResponse message is tried first and the ApiMessage
			// message second. Anything else, or a 400 with no usable message, goes to handleError.
			if (response != null && response.code() == HttpURLConnection.HTTP_BAD_REQUEST) {
				RegistrationResponse registrationResponse = this.parseErrorBody(apiException.readErrorBody());
				if (registrationResponse != null && StringUtils.isNotBlank(registrationResponse.getErrorMessage())) {
					this.getView().showError(registrationResponse.getErrorMessage());
					return;
				}
				// Reached only when the first format gave null or a blank message; the error body
				// is read again and parsed as ApiMessage.
				ApiMessage apiError = this.parseApiError(apiException.readErrorBody());
				if (apiError != null && StringUtils.isNotBlank(apiError.getMessage())) {
					this.getView().showError(apiError.getMessage());
					return;
				}
			}
		}
		this.handleError(throwable);
	}

	/**
	 * Shows the connected state only when the landing page flag is off; with the flag on, nothing
	 * changes on screen.
	 */
	private void handleEligibility(RemoteConfig remoteConfig) throws Throwable {
		if (!remoteConfig.isLandingPageEnabled()) {
			this.getView().showConnected();
		}
	}

	/**
	 * The address takes three profile fields: NHS number as line1, title as line2 and email as
	 * city; onAddressLoaded later stores that city as lastPostcode.
	 */
	private static PostalAddress toAddress(PatientProfile patientProfile) throws Throwable {
		return PostalAddress.builder().setLine1(patientProfile.getNhsNumber()).setLine2(patientProfile.getTitle()).setCity(patientProfile.getEmail()).build();
	}

	/**
	 * lastPostcode is stored before the view updates, so a save started right after sees the
	 * loaded value.
	 */
	private void onAddressLoaded(PostalAddress address) throws Throwable {
		this.lastPostcode = address.getCity();
		this.getView().hideProgress();
		this.getView().showSelectedItem(address);
	}

	private void handleLoadError(Throwable throwable) throws Throwable {
		this.getView().hideProgress();
		this.handleError(throwable);
	}

	@Override
	public void updateOnlineConsultation(String houseNumber, String street, String postcode) {
		// A house number made only of digits, such as "12", ends the flow through showEnded and
		// sends nothing; "12A" or an empty string continue, and a null value throws here.
		if (houseNumber.matches("[0-9]+")) {
			this.getView().showEnded();
			return;
		}
		// Sends the request only while gate.isEmpty() is true; otherwise runAll runs the field
		// checks and no request is made.
		if (this.gate.isEmpty()) {
			this.getView().showProgress();
			// Success of the Completable shows the saved state, and any failure goes through
			// handleRequestError, which hides progress.
			this.getDisposables().add(this.lookupAddress(houseNumber, street, postcode).compose(RxSchedulers.completableSchedulers())
					.subscribe(() -> this.showAddressSaved(),
							throwable -> this.handleRequestError(throwable)));
		} else {
			this.gate.runAll();
		}
	}

	@Override
	public void onStart() {
		// The settings use case runs with a null parameter; errors go straight to the base
		// handler, since this call never showed progress.
		this.getDisposables().add(this.cache.execute(null).compose(RxSchedulers.observableSchedulers())
				.subscribe(remoteConfig -> this.handleEligibility(remoteConfig),
						throwable -> this.handleUnknownError(throwable)));
	}

	@Override
	public void onEnd() {
		// Progress is shown before the load, and both onAddressLoaded and handleLoadError hide it
		// again.
		this.getView().showProgress();
		this.getDisposables().add(this.addressUseCase.getCurrentUser(null)
				.map(patientProfile -> AddressPresenter.toAddress(patientProfile)).compose(RxSchedulers.observableSchedulers())
				.subscribe(address -> this.onAddressLoaded(address),
						throwable -> this.handleLoadError(throwable)));
	}

	@Override
	public void onOptionsLoaded(List<Observable<FieldAction>> patient) {
		// Adds one subscription per field stream to the disposables; each FieldAction that arrives
		// has its callback invoked on the scheduler set up by observableSchedulers.
		for (Observable<FieldAction> fieldStream : patient) {
			this.getDisposables().add(this.gate.observeCallbacks(fieldStream, true)
					.compose(RxSchedulers.observableSchedulers())
					.subscribe(FieldAction.Callback::call,
							throwable -> this.handleUnknownError(throwable)));
		}
	}

	/**
	 * Passes the error to the superclass handler and leaves progress as it is.
	 */
	private void handleUnknownError(Throwable throwable) throws Throwable {
		super.handleError(throwable);
	}

	private Completable lookupAddress(String houseNumber, String street, String postcode) {
		return this.lookupUseCase.updateDetails(this.buildRequest(houseNumber, street, postcode));
	}

	private AccountDetailsUpdater.AccountDetails buildRequest(String houseNumber, String street, String postcode) {
		// With lastPostcode "AB1" and typed postcode "XY2" the request carries "AB1"; with
		// lastPostcode null or blank it carries "XY2".
		String requestPostcode = StringUtils.isBlank(this.lastPostcode) ? postcode : this.lastPostcode;
		// Argument order is house number, chosen postcode, street, then null for the fourth value.
		return new AccountDetailsUpdater.AccountDetails(houseNumber, requestPostcode, street, null);
	}

	/**
	 * Works like parseErrorBody, but for the ApiMessage shape; a parse failure yields null.
	 */
	private ApiMessage parseApiError(String json) {
		ApiMessage apiError = null;
		try {
			apiError = new Gson().fromJson(json, ApiMessage.class);
		} catch (Exception iOException) {
			// an unparsable body leaves the result null
		}
		return apiError;
	}

	private void showAddressSaved() throws Throwable {
		this.getView().showWaiting();
	}
}
