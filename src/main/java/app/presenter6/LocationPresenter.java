/*
 * Runs practice search and selection. loadByQuery searches, flattens the result items, maps each
 * to a PostalAddress, numbers them with scan and shows the list. onSearchResultSelected authorizes
 * with the chosen address's fields and, for sessions with the RenneVo flag, saves a profile first;
 * success sets the pending change flag on the cached StepFlow. attach starts two account checks
 * that toggle the empty view and the searching state. load shows map coordinates, with fixed
 * coordinates when the account fails.
 */
package app.presenter6;

import app.settings2.CommunicationPreferencesUseCase;
import app.common.time.PracticeSearch;
import app.config.PatientDetails;
import app.config.UserAccount;
import app.flow.StepFlow;
import app.mapper5.PaymentMethodMapper;
import app.model6.PostalAddress;
import registration.PracticeSearchRequest;
import app.profile.UserType;
import app.repo.CacheManager;
import app.rx.RxSchedulers;
import app.usecase.AuthorizationUseCase;
import app.usecase.SaveUserProfileUseCase;

import appointment.mvp.SearchPresenter;
import appointment.mvp.SearchView;

import com.rennevo.network.AuthorizationApiService;
import com.rennevo.network.UserSessionApiService;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

public class LocationPresenter extends SearchPresenter {

	/**
	 * Shared cache holding the StepFlow that saveSetting reads and writes; the same instance is
	 * passed to every use case.
	 */
	private CacheManager userSession;
	private final PracticeSearchRequest locationUseCase;
	private final AuthorizationUseCase clinicUseCase;
	private final CommunicationPreferencesUseCase profileUseCase;
	private final SaveUserProfileUseCase pharmacyUseCase;
	private final PaymentMethodMapper mapper;

	public LocationPresenter(AuthorizationApiService authService, UserSessionApiService sessionService, CacheManager cacheManager) {
		this.userSession = cacheManager;
		this.locationUseCase = new PracticeSearchRequest(authService, cacheManager);
		this.clinicUseCase = new AuthorizationUseCase(authService, cacheManager);
		this.profileUseCase = new CommunicationPreferencesUseCase(sessionService, cacheManager);
		this.pharmacyUseCase = new SaveUserProfileUseCase(sessionService, cacheManager);
		this.mapper = new PaymentMethodMapper();
	}

	/**
	 * Restricted when linkage is disabled or the account type is PROXY_WITHOUT_PATIENTS; assumes
	 * the account has an appointment.
	 */
	private boolean isProxyRestricted(UserAccount userAccount) {
		return userAccount.getAppointment().isLinkageDisabled()
				|| userAccount.getAccountType() == UserType.PROXY_WITHOUT_PATIENTS;
	}

	/**
	 * Default coordinates used when the account cannot be loaded.
	 */
	private static PatientDetails fallbackLocation(Throwable throwable) throws Throwable {
		return new PatientDetails.PatientDetailsBuilder().setLatitude(51.509865).setLongitude(0.118092).build();
	}

	private ObservableSource<AuthorizationUseCase.AuthorizationResult> prependCachedResult(PostalAddress postalAddress, AuthorizationUseCase.AuthorizationResult authorizationResult) throws Throwable {
		// With no session or with the flag off, the result passes through alone and no profile is
		// saved.
		if (authorizationResult.getSession() == null || !authorizationResult.getSession().isRenneVoEnabled()) {
			return Observable.just(authorizationResult);
		}
		// startWith subscribes to the profile save first, so its items come before the
		// authorization result; a save error ends the stream before that result is emitted.
		return Observable.just(authorizationResult).startWith(
				this.pharmacyUseCase.execute(new SaveUserProfileUseCase.ProfileParams(authorizationResult.getUserId(),
						postalAddress.getTag(), postalAddress.getTitle())).toObservable());
	}

	private void onAuthorizationSuccess(AuthorizationUseCase.AuthorizationResult authorizationResult) throws Throwable {
		this.getView().hideProgress();
		// Sets the pending change flag for every authorization result that arrives.
		this.saveSetting(true);
		this.getView().showResults();
	}

	private void onAuthorizationError(Throwable throwable) throws Throwable {
		this.getView().hideProgress();
		super.handleError(throwable);
	}

	/**
	 * Read-modify-write on the cached StepFlow; the cache must already hold one, since the result
	 * is used without a null check.
	 */
	public void saveSetting(boolean val) {
		StepFlow stepFlow = this.userSession.get(StepFlow.class);
		stepFlow.setPendingChange(val);
		this.userSession.save(stepFlow);
	}

	@Override
	public void loadByQuery(String query) {
		this.getView().showProgress();
		// Clears earlier results before the new search starts.
		this.getView().onSearchCleared();
		// scan passes the first address through unchanged; each later one gets the previous span
		// count plus one, and toList delivers the whole numbered list at once.
		this.getDisposables().add(this.locationUseCase.search(new PracticeSearchRequest.PracticeSearchParams(query))
				.flatMap(practiceSearch -> LocationPresenter.flattenResults(practiceSearch))
				.map(this.mapper::map)
				.scan((postalAddress, postalAddress2) -> LocationPresenter.accumulateCount(postalAddress, postalAddress2))
				.toList()
				.compose(RxSchedulers.singleSchedulers())
				.subscribe(this::showItems, this::handleLoadError));
	}

	@Override
	public void load() {
		// onErrorReturn replaces an account failure with fixed coordinates, so this subscription
		// has no error handler of its own.
		this.getDisposables().add(this.profileUseCase.execute(null).map(UserAccount::getAccessLevel)
				.onErrorReturn(throwable -> LocationPresenter.fallbackLocation(throwable))
				.compose(RxSchedulers.observableSchedulers())
				.subscribe(patientDetails -> this.showLocation(patientDetails)));
	}

	@Override
	public void onSearchResultSelected(PostalAddress selectedAddress) {
		this.getView().showProgress();
		// Authorization uses the address tag, city and line1, in that order.
		this.getDisposables().add(this.clinicUseCase.authorize(new AuthorizationUseCase.AuthorizationParams(selectedAddress.getTag(), selectedAddress.getCity(), selectedAddress.getLine1()))
				.flatMap(authorizationResult -> this.prependCachedResult(selectedAddress, authorizationResult))
				.compose(RxSchedulers.observableSchedulers())
				.subscribe(authorizationResult -> this.onAuthorizationSuccess(authorizationResult),
						throwable -> this.onAuthorizationError(throwable)));
	}

	@Override
	public void attach(SearchView searchView) {
		super.attach(searchView);
		// Each check runs the account use case separately, so two account requests go out on
		// attach.
		this.getDisposables().add(this.profileUseCase.execute(null).map(userAccount -> this.isProxyRestricted(userAccount))
				.compose(RxSchedulers.observableSchedulers())
				.subscribe(bl -> this.showStatus(bl), throwable -> this.handleError(throwable)));
		// The filter passes only true values, so onFeatureChanged runs only when online services
		// are disabled.
		this.getDisposables().add(this.profileUseCase.execute(null).map(userAccount -> LocationPresenter.hasFeature(userAccount)).filter(bl -> LocationPresenter.isTrue(bl))
				.compose(RxSchedulers.observableSchedulers())
				.subscribe(bl -> this.onFeatureChanged(bl), throwable -> this.handleError(throwable)));
	}

	private void showStatus(Boolean bl) throws Throwable {
		this.getView().setEmptyVisible(bl.booleanValue());
	}

	private static Boolean hasFeature(UserAccount userAccount) throws Throwable {
		return userAccount.getAppointment().isOnlineServicesDisabled();
	}

	private static boolean isTrue(Boolean bl) throws Throwable {
		return bl;
	}

	private void onFeatureChanged(Boolean bl) throws Throwable {
		this.getView().showSearching();
	}

	private static ObservableSource<PracticeSearch.PracticeSearchResult> flattenResults(PracticeSearch practiceSearch) throws Throwable {
		return Observable.fromIterable(practiceSearch.getResults().getItems());
	}

	/**
	 * Numbers the results by carrying the running count over to the next address.
	 */
	private static PostalAddress accumulateCount(PostalAddress accumulated, PostalAddress next) throws Throwable {
		// Example: if the first address has span count 0, the next three get 1, 2 and 3; the next
		// address is changed in place and returned.
		next.setSpanCount(accumulated.getSpanCount() + 1);
		return next;
	}

	private void showLocation(PatientDetails patientDetails) throws Throwable {
		this.getView().showLocation(patientDetails.getLatitude(), patientDetails.getLongitude());
	}
}
