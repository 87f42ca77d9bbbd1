/*
 * Loads the user account once, maps it to a PaymentRecord for display, and saves an edit only when
 * it differs from the loaded record. A save reverse-maps the record to an account, sends its
 * contact method, then reads the account again. It reports CHANGED_PENDING for a suspended account
 * and CHANGE_IMMEDIATELY otherwise; an unchanged record gives NOT_CHANGED with no request. Field
 * validators gate saving, and each failure is reported to analytics with a step name before the
 * base handler runs.
 */
package app.presenter6;

import analytics2.AnalyticsTracker;

import app.settings2.CommunicationPreferencesUseCase;
import app.config.UserAccount;
import app.contact.PaymentRecord;
import app.fields.FieldAction;
import app.fields.FieldValidator;
import app.mapper4.UserProfileMapper;
import app.repo.CacheManager;
import app.rx.RxSchedulers;
import app.usecase.UpdateAccountUseCase;

import appointment.mvp.ClinicalProxyPresenter;

import com.rennevo.network.UserSessionApiService;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import java.util.List;

public class EditContactDetailsPresenter extends ClinicalProxyPresenter {

	/**
	 * Record from the last successful load; it stays null until then. onRefresh loads only while
	 * it is null, and isChanged compares edits against it.
	 */
	private PaymentRecord contactDetails;
	/**
	 * Sent with every analytics error report, together with the name of the failing step.
	 */
	private final String tag;
	private CommunicationPreferencesUseCase updateUseCase;
	private UpdateAccountUseCase lookupUseCase;
	private UserProfileMapper mapper;
	private FieldValidator validator;

	public EditContactDetailsPresenter(UserSessionApiService service, CacheManager cacheManager) {
		this.tag = "EditContactDetailsPresenter";
		this.updateUseCase = new CommunicationPreferencesUseCase(service, cacheManager);
		this.lookupUseCase = new UpdateAccountUseCase(service, cacheManager);
		this.mapper = new UserProfileMapper();
		this.validator = new FieldValidator();
	}

	private void handleValidationError(Throwable throwable) throws Throwable {
		this.getView().hideProgress();
		AnalyticsTracker.reportError(throwable, this.tag, "validateFields");
		super.handleError(throwable);
	}

	private void showDetails(PaymentRecord contactDetails) throws Throwable {
		this.contactDetails = contactDetails;
		this.getView().hideProgress();
		this.getView().showContactDetails(contactDetails);
	}

	private void handleLoadError(Throwable throwable) throws Throwable {
		AnalyticsTracker.reportError(throwable, this.tag, "loadDetails");
		this.getView().hideProgress();
		super.handleError(throwable);
	}

	/**
	 * Saves the contact method and reloads the account when the details changed.
	 */
	private ObservableSource<PaymentRecord.UpdateState> saveIfChanged(PaymentRecord paymentRecord, Boolean bl) throws Throwable {
		// bl comes from isChanged, so true means the edited record differs from the loaded one.
		if (bl) {
			UserAccount userAccount = this.mapper.reverse(paymentRecord);
			// andThen starts the account read only after the contact method update has completed;
			// each account it emits is mapped to a change state.
			return this.lookupUseCase.execute(userAccount.getContactMethod()).andThen(this.updateUseCase.execute(null))
					.map(updatedAccount -> this.mapChangeState(updatedAccount));
		}
		return Observable.just(PaymentRecord.UpdateState.NOT_CHANGED);
	}

	private void showSaveResult(PaymentRecord.UpdateState isUpdated) throws Throwable {
		this.getView().hideProgress();
		this.getView().showClinicalProxy(isUpdated);
	}

	private void handleSaveError(Throwable throwable) throws Throwable {
		AnalyticsTracker.reportError(throwable, this.tag, "saveChanges");
		this.getView().hideProgress();
		super.handleError(throwable);
	}

	@Override
	public void onRefresh() {
		// Once details exist, later refreshes keep them and make no request.
		if (this.contactDetails == null) {
			this.getView().showProgress();
			this.getDisposables().add(this.updateUseCase.execute(null).map(this.mapper::map).compose(RxSchedulers.observableSchedulers())
					.subscribe(paymentRecord -> this.showDetails(paymentRecord),
							throwable -> this.handleLoadError(throwable)));
		}
	}

	@Override
	public void onClinicalProxySelected(PaymentRecord newDetails) {
		this.getView().showProgress();
		// Progress is shown before the validator check and hidden again on the validation branch.
		if (this.validator.isEmpty()) {
			// fromCallable runs the comparison only at subscription. With no loaded record yet,
			// any non-null edit counts as changed, since equals(null) is false.
			this.getDisposables().add(Observable.fromCallable(() -> this.isChanged(newDetails))
					.flatMap(bl -> this.saveIfChanged(newDetails, bl))
					.compose(RxSchedulers.observableSchedulers())
					.subscribe(updateState -> this.showSaveResult(updateState),
							throwable -> this.handleSaveError(throwable)));
		} else {
			this.getView().hideProgress();
			this.validator.runAll();
		}
	}

	@Override
	public void onProxiesLoaded(List<Observable<FieldAction>> list) {
		for (Observable<FieldAction> fieldStream : list) {
			this.getDisposables().add(this.validator.observeCallbacks(fieldStream, true)
					.compose(RxSchedulers.observableSchedulers())
					.subscribe(FieldAction.Callback::call,
							throwable -> this.handleValidationError(throwable)));
		}
	}

	private PaymentRecord.UpdateState toChangeState(UserAccount userAccount) {
		// Example: a suspended account gives CHANGED_PENDING, an active one gives
		// CHANGE_IMMEDIATELY.
		return userAccount.isSuspended() ? PaymentRecord.UpdateState.CHANGED_PENDING : PaymentRecord.UpdateState.CHANGE_IMMEDIATELY;
	}

	private Boolean isChanged(PaymentRecord changed) throws Exception {
		return !changed.equals(this.contactDetails);
	}

	private PaymentRecord.UpdateState mapChangeState(UserAccount userAccount) throws Throwable {
		return this.toChangeState(userAccount);
	}
}
