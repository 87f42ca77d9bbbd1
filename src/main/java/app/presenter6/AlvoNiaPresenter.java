/*
 * Manages the nominated pharmacy card. onLoadMore reads the user account; only with full access
 * and an expanded, visible navigation state does it zip the nominated pharmacy with a second
 * stream and map the pair into an ExtendedRecord, otherwise it emits Unavailable. handleResult
 * keeps an ordinary record in pharmacy, and onRefresh deletes that record by identifier, clearing
 * it on success. A delete therefore needs an earlier successful load. onProviderSelected records a
 * screen navigation and drops any errors.
 */
package app.presenter6;

import analytics2.AnalyticsTracker;

import app.settings2.CommunicationPreferencesUseCase;
import app.articles.UseCasesWrapper;
import app.booking.messages.BookingFlags;
import app.config.NavigationState;
import app.config.PatientProfile2;
import app.config.UserAccount;
import app.contact.ExtendedRecord;
import app.flags.ViewState;
import app.mapping3.SearchResultMapper;
import app.mapping3.SettingsMapper;
import app.pharmacy.model.PharmacyEntity;
import app.prescriptions.NominatedPharmacyUseCase;
import app.repo.CacheManager;
import app.rx.RxSchedulers;
import app.common.Pair2;
import app.usecase.DeletePharmacyUseCase;
import app.usertracking.UserTrackingCombiner;
import app.util.ScreenTracker;

import appointment.mvp.ProviderListPresenter;

import com.rennevo.network.UserSessionApiService;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

public class AlvoNiaPresenter extends ProviderListPresenter {

	/**
	 * Last record shown successfully, cleared after a successful delete. It stays null until a load succeeds. onRefresh deletes only
	 * when it is set, and trackDeleteNominate reads it.
	 */
	private ExtendedRecord pharmacy;
	private NominatedPharmacyUseCase accountUseCase;
	private CommunicationPreferencesUseCase pharmacyUseCase;
	private DeletePharmacyUseCase deleteUseCase;
	/**
	 * Its stream provides the second element of the zipped pair, which buildResult reads as a
	 * ViewState.
	 */
	private UserTrackingCombiner nominateUseCase;

	public AlvoNiaPresenter(UseCasesWrapper api) {
		UserSessionApiService service = api.getUserSessionApiService();
		CacheManager cacheContext = api.getCacheContext();
		this.accountUseCase = new NominatedPharmacyUseCase(service, cacheContext);
		this.pharmacyUseCase = new CommunicationPreferencesUseCase(service, cacheContext);
		this.deleteUseCase = new DeletePharmacyUseCase(service, cacheContext);
		this.nominateUseCase = new UserTrackingCombiner(api);
	}

	/**
	 * Runs after a successful delete; clearing pharmacy makes later onRefresh calls do nothing
	 * until another load succeeds.
	 */
	private void showEmptyState() throws Throwable {
		this.pharmacy = null;
		this.getView().hideLoading();
		this.getView().hideProgress();
	}

	/**
	 * On a failed delete pharmacy is still set, so the old record is shown again before the error
	 * is handled.
	 */
	private void showSearchErrorAndFinish(Throwable throwable) throws Throwable {
		this.getView().hideLoading();
		this.getView().showItems(this.pharmacy);
		this.handleError(throwable);
	}

	/**
	 * Example: the record is available and the account's appointment allows online booking and is
	 * visible, so active is true; requestAccess is then true only if the flags also grant it. With
	 * no appointment, both are false.
	 */
	private static ExtendedRecord buildResult(UserAccount userAccount, Pair2 pair2) throws Throwable {
		PatientProfile2 contactMethod = userAccount.getContactMethod();
		String mobile = contactMethod != null ? contactMethod.getMobile() : null;
		// The zip order fixes the casts: the first element comes from the nominated pharmacy use
		// case, the second from the tracking combiner.
		BookingFlags bookingFlags = new SettingsMapper().toModel((ViewState) pair2.getSecond());
		ExtendedRecord extendedRecord = new SearchResultMapper(mobile, bookingFlags.isBookable()).map((PharmacyEntity) pair2.getFirst());
		boolean active = extendedRecord.isAvailable() && userAccount.getAppointment() != null && userAccount.getAppointment().isOnlineBooking() && userAccount.getAppointment().isOnlineVisible();
		extendedRecord.setActive(active);
		extendedRecord.setRequestAccess(bookingFlags.getRequestAccess() && active);
		return extendedRecord;
	}

	private ObservableSource<ExtendedRecord> loadDetails(AtomicReference atomicReference, UserAccount userAccount) throws Throwable {
		atomicReference.set(userAccount);
		NavigationState navigationState = userAccount.getSearchFilter().getNavigationState();
		// All three conditions must hold. Full access with a collapsed navigation state, for
		// example, emits Unavailable without calling either pharmacy stream.
		if (userAccount.getAccessLevel().isFullAccess() && navigationState.isExpanded() && navigationState.isVisible()) {
			// zip pairs emissions in order and stops when the shorter stream ends, so each
			// pharmacy emission needs a matching tracking emission.
			return this.accountUseCase.execute(null).zipWith(this.nominateUseCase.createStream(null), Pair2::new).map(pair2 -> AlvoNiaPresenter.buildResult(userAccount, pair2));
		}
		return Observable.just(new ExtendedRecord.Unavailable());
	}

	/**
	 * Loading is hidden in every case. Unavailable shows progress and Empty shows the error view,
	 * and neither touches pharmacy; any other record is stored and shown.
	 */
	private void handleResult(ExtendedRecord extendedRecord) throws Throwable {
		this.getView().hideLoading();
		if (extendedRecord instanceof ExtendedRecord.Unavailable) {
			this.getView().showProgress();
			return;
		}
		if (extendedRecord instanceof ExtendedRecord.Empty) {
			this.getView().showError();
			return;
		}
		this.pharmacy = extendedRecord;
		this.getView().showItems(this.pharmacy);
	}

	private void handleLoadError(Throwable throwable) throws Throwable {
		this.getView().hideLoading();
		this.handleError(throwable);
	}

	/**
	 * Navigates the tracker to the smart pharmacy search screen once for each account the use case
	 * emits.
	 */
	private static void trackScreen(ScreenTracker screenTracker, UserAccount userAccount) throws Throwable {
		screenTracker.navigateTo("SMART_PHARMACY_SEARCH_SCREEN");
	}

	void trackDeleteNominate() {
		HashMap<AnalyticsTracker.EventParameter, String> hashMap = new HashMap<>();
		// pharmacy must be non-null here; onRefresh calls this only after checking it.
		hashMap.put(AnalyticsTracker.EventParameter.IS_SMART_PHARMACY, this.pharmacy.isAvailable().booleanValue() ? "True" : "False");
		AnalyticsTracker.trackEventWithParams(AnalyticsTracker.EventCategory.ACCOUNT_SETTINGS, AnalyticsTracker.EventName.DELETE_NOMINATE_PHARMACY, hashMap);
	}

	@Override
	public void onRefresh() {
		// With no loaded record, a refresh does nothing.
		if (this.pharmacy != null) {
			// The event is tracked before the delete request, so it is recorded even when the
			// delete fails.
			this.trackDeleteNominate();
			this.getView().showLoading();
			this.getView().showEmpty();
			this.getDisposables().add(this.deleteUseCase.execute(this.pharmacy.getIdentifier()).compose(RxSchedulers.completableSchedulers())
					.subscribe(() -> this.showEmptyState(),
							throwable -> this.showSearchErrorAndFinish(throwable)));
		}
	}

	@Override
	public void onLoadMore() {
		// Loading, empty and provider states are all shown before the account request starts.
		this.getView().showLoading();
		this.getView().showEmpty();
		this.getView().showProviders();
		AtomicReference atomicReference = new AtomicReference<>();
		this.getDisposables().add(this.pharmacyUseCase.execute(null).flatMap(userAccount -> this.loadDetails(atomicReference, userAccount))
				.compose(RxSchedulers.observableSchedulers())
				.subscribe(extendedRecord -> this.handleResult(extendedRecord),
						throwable -> this.handleLoadError(throwable)));
	}

	@Override
	public void onProviderSelected(ScreenTracker screenTracker) {
		this.getDisposables().add(this.pharmacyUseCase.execute(null).compose(RxSchedulers.observableSchedulers())
				.subscribe(userAccount -> AlvoNiaPresenter.trackScreen(screenTracker, userAccount),
						throwable -> AlvoNiaPresenter.ignoreError(throwable)));
	}

	/**
	 * Errors from the tracking request are dropped on purpose, so they never reach the view.
	 */
	private static void ignoreError(Throwable throwable) throws Throwable {
	}
}
