/*
 * Sets a registration status on the current patient's details. subscribeEmail takes the
 * PatientProfile from ServiceLocator, requires at least one address, derives the status from the
 * UserAccount's appointment, and writes it through setRegistrationStatus. Every step sits inside
 * the returned Completable, so nothing runs until it is subscribed, and any failure arrives as its
 * error.
 */
package registration;

import app.booking2.ServiceLocator;

import com.rennevo.network.AuthorizationApiService;

import account.linkage.PatientProfile;

import app.articles.BaseActionUseCase;

import app.config.UserAccount;

import app.repo.CacheManager;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Observable;

public class RegistrationEmailSubscriber extends BaseActionUseCase<Completable, String> {

	/**
	 * Observable.just evaluates the status as soon as this method is called, which happens inside
	 * flatMapCompletable, so the user account is read only after the address check has passed.
	 */
	private Observable<PatientProfile.PatientDetails.RegistrationStatus> getRegistrationReadyStatus() {
		return Observable.just(getRegistrationReadyType());
	}

	/**
	 * READY_FOR_REGISTRATION only when an account exists, has an appointment, and that appointment
	 * has online registration enabled. Any missing piece gives NO_ONLINE_REGISTRATION.
	 */
	private PatientProfile.PatientDetails.RegistrationStatus getRegistrationReadyType() {
		return hasOnlineRegistration() ? PatientProfile.PatientDetails.RegistrationStatus.READY_FOR_REGISTRATION
				: PatientProfile.PatientDetails.RegistrationStatus.NO_ONLINE_REGISTRATION;
	}

	private boolean hasOnlineRegistration() {
		UserAccount userAccount = getUserAccount();

		return userAccount != null && userAccount.getAppointment() != null
				&& userAccount.getAppointment().isOnlineRegistrationEnabled();
	}

	private UserAccount getUserAccount() {
		return ServiceLocator.get(UserAccount.class);
	}

	public Completable subscribeEmail(String practiceId) {
		// In RxJava a null value is an error: a null profile from getPractice, or null details
		// from map, fails the Completable with NullPointerException.
		return Observable.fromCallable(this::getPractice).map(PatientProfile::getDetails)
				.flatMapCompletable(this::subscribeRegistrationEmail);
	}

	private CompletableSource subscribeRegistrationEmail(PatientProfile.PatientDetails details) throws Throwable {
		// An empty address list fails the Completable with IllegalArgumentException before the
		// status is computed.
		if (details.getAddresses().isEmpty()) {
			throw new java.lang.IllegalArgumentException("Impossible situation, because you have Branch Id");
		}

		return getRegistrationReadyStatus().flatMapCompletable(readyType -> applyRegistrationReadyType(details, readyType));
	}

	private PatientProfile getPractice() throws Exception {
		return ServiceLocator.get(PatientProfile.class);
	}

	private static void setRegistrationReadyType(PatientProfile.PatientDetails details,
	                                             PatientProfile.PatientDetails.RegistrationStatus readyType) throws Throwable {
		details.setRegistrationStatus(readyType);
	}

	private static CompletableSource applyRegistrationReadyType(PatientProfile.PatientDetails details,
	                                            PatientProfile.PatientDetails.RegistrationStatus readyType) throws Throwable {

		// fromAction defers the write until this inner Completable is subscribed, which
		// flatMapCompletable does immediately.
		return Completable.fromAction(() -> setRegistrationReadyType(details, readyType));
	}

	public RegistrationEmailSubscriber(AuthorizationApiService authorizationApiService, CacheManager cacheManager) {
		super(authorizationApiService, cacheManager);
	}
}
