/*
 * Confirms or cancels a pending change to account details. onConfirm runs the cancel-change use
 * case and, on success, shows the request deleted state. onCancel combines the cached account
 * entry, mapped to a PaymentRecord tagged by whether it carries a timestamp, with a second account
 * stream. It redraws the contact details each time either stream emits. Both paths show progress
 * first and route failures through handleError after hiding it.
 */
package app.presenter6;

import android.util.Pair;

import app.settings2.CommunicationPreferencesUseCase;
import app.cache.SingleValueCache;
import app.config.UserAccount;
import app.contact.PaymentRecord;
import app.dates.TaggedValue;
import app.mapper2.CompositeMapper;
import app.mapper4.UserProfileMapper;
import app.repo.CacheManager;
import app.rx.RxSchedulers;
import app.usecase.CancelAccountDetailsChangeUseCase;
import app.usecase.GetAccountUseCase;
import app.usertracking.UserTrackingFetchUseCase;

import appointment.mvp.AppointmentConfirmPresenter;

import com.rennevo.network.UserSessionApiService;

import io.reactivex.rxjava3.core.Observable;

public class PatientDetailsPresenter extends AppointmentConfirmPresenter {

	private GetAccountUseCase summaryUseCase;
	private CancelAccountDetailsChangeUseCase detailsUseCase;
	private CommunicationPreferencesUseCase pricesUseCase;
	private UserProfileMapper detailMapper;
	private UserTrackingFetchUseCase accountUseCase;
	private CompositeMapper helper;

	public PatientDetailsPresenter(UserSessionApiService service, CacheManager cacheManager) {
		this.summaryUseCase = new GetAccountUseCase(service, cacheManager);
		this.detailsUseCase = new CancelAccountDetailsChangeUseCase(service, cacheManager);
		this.pricesUseCase = new CommunicationPreferencesUseCase(service, cacheManager);
		this.detailMapper = new UserProfileMapper();
		this.accountUseCase = new UserTrackingFetchUseCase(service, cacheManager);
		this.helper = new CompositeMapper();
	}

	private void showLoadedContent() throws Throwable {
		this.getView().hideProgress();
		// The view's showFailed shows the request-deleted message.
		this.getView().showFailed();
	}

	private TaggedValue mapToPair(SingleValueCache.Entry entry) throws Throwable {
		PaymentRecord paymentRecord = this.detailMapper.map((UserAccount) entry.getValue());
		// The tag is true only for a positive timestamp; an entry with timestamp 0 is tagged
		// false.
		return new TaggedValue<>(paymentRecord, entry.getTimestamp() > 0);
	}

	private void handleResult(Pair pair) throws Throwable {
		TaggedValue taggedValue = (TaggedValue) pair.first;
		UserAccount userAccount = (UserAccount) pair.second;
		// Only tagged entries hide progress, so an entry with timestamp 0 leaves the indicator on
		// until a later emission.
		if (taggedValue.isSelected()) {
			this.getView().hideProgress();
		}
		if (userAccount.getAppointment().isConfirmed()) {
			this.getView().showConfirmed();
		}
		PaymentRecord paymentRecord = (PaymentRecord) taggedValue.getPayload();
		// Matched when the account has a practice whose value is not empty; reconciled mirrors the
		// suspended flag.
		paymentRecord.setMatched(userAccount.getPractice() != null && !userAccount.getPractice().getValue().isEmpty());
		paymentRecord.setReconciled(userAccount.isSuspended());
		this.getView().showContactDetails(paymentRecord);
	}

	private void handleFailure(Throwable throwable) throws Throwable {
		this.getView().hideProgress();
		this.handleError(throwable);
	}

	@Override
	public void onConfirm() {
		this.getView().showProgress();
		this.getDisposables().add(this.detailsUseCase.execute(null).compose(RxSchedulers.completableSchedulers())
				.subscribe(() -> this.showLoadedContent(),
						throwable -> this.onError(throwable)));
	}

	@Override
	public void onCancel() {
		this.getView().showProgress();
		// combineLatest emits once both streams have emitted, then again on every later emission
		// from either, each time with the latest pair.
		this.getDisposables().add(
				Observable.combineLatest(this.summaryUseCase.getAccount2(null).map(entry -> this.mapToPair(entry)),
						this.pricesUseCase.execute(null),
						Pair::new).compose(RxSchedulers.flaggedObservableSchedulers(true))
				.subscribe(pair -> this.handleResult(pair),
						throwable -> this.handleFailure(throwable)));
	}

	/**
	 * Failures from onConfirm hide progress and are passed to handleError.
	 */
	private void onError(Throwable throwable) throws Throwable {
		this.getView().hideProgress();
		this.handleError(throwable);
	}
}
