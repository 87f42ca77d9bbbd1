/*
 * Subscribes the user to email by sending provider details through the API service inherited from
 * BaseUseCase. subscribeEmail reads the current PatientProfile from ServiceLocator, then checks
 * the practice store's radius-search feature. When that check reports the feature off, or throws,
 * a fixed provider name and type are sent. Otherwise the profile's first name and a type derived
 * from its registration status are sent.
 */
package registration;

import app.booking2.ServiceLocator;

import account.linkage.PatientProfile;

import app.articles.BaseUseCase;

import app.articles.UseCasesWrapper;

import app.registration.ProviderDetails;

import data.store.PatientDataStore;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Observable;

public class EmailSubscriptionUseCase extends BaseUseCase<Completable, EmailSubscriptionUseCase.EmailSubscriptionRequest> {
	PatientDataStore practice;

	/**
	 * Missing details fall back to the third-party type. NO_ONLINE_REGISTRATION and
	 * NO_EMIS_REGISTRATION each map to a fixed string. A null status, or any other status, throws
	 * IllegalArgumentException, which surfaces as an error of the returned Completable.
	 */
	private String getEmailSubscriptionType(PatientProfile patientProfile) {
		if (patientProfile.getDetails() != null) {
			PatientProfile.PatientDetails.RegistrationStatus registrationStatus =
					patientProfile.getDetails().getRegistrationStatus();
			if (registrationStatus == null) {
				throw new IllegalArgumentException("Can't subscribe for email if practice RegistrationReadyType is null");
			}
			switch (registrationStatus) {
			case NO_ONLINE_REGISTRATION:
				return "emisPractice";
			case NO_EMIS_REGISTRATION:
				return "ThirdPartyPractice";
			default:
				throw new IllegalArgumentException(
						"Can't subscribe for email if " +
								"practice RegistrationReadyType is '" + registrationStatus.name() + "'");
			}
		}

		return "ThirdPartyPractice";
	}

	private CompletableSource subscribeEmailRequest(EmailSubscriptionRequest subscriptionRequest,
	                                PatientProfile patientProfile,
	                                Boolean providerDisabled) throws Throwable {

		// When providerDisabled is true, the profile is never consulted, so
		// getEmailSubscriptionType and its exceptions are bypassed.
		return apiService.subscribeToEmail(new ProviderDetails.ProviderDetailsBuilder()
				.withEmail(subscriptionRequest.emailAddress)
				.withFirstName(subscriptionRequest.practiceId)
				.withSurname(subscriptionRequest.userId)
				.withHealthServiceProviderName(providerDisabled
						? "Not Northwind provider"
						: patientProfile.getDetails().getFirstName())
				.withHealthServiceProviderType(providerDisabled
						? "ThirdPartyPractice"
						: getEmailSubscriptionType(patientProfile))
				.build());
	}

	public Completable subscribeEmail(EmailSubscriptionRequest subscriptionRequest) {
		// The profile is looked up when subscribeEmail is called, not when the Completable is
		// subscribed.
		PatientProfile patientProfile = ServiceLocator.get(PatientProfile.class);

		// fromCallable runs isProviderDisabled at subscription time. onErrorReturnItem turns any
		// exception from the store into TRUE, so a store failure takes the disabled branch instead
		// of failing the Completable.
		return Observable.fromCallable(this::isProviderDisabled)
				.onErrorReturnItem(Boolean.TRUE)
				.flatMapCompletable(providerDisabled -> subscribeEmailRequest(subscriptionRequest, patientProfile, providerDisabled));
	}

	/**
	 * Returns the inverse of the practice's radius-search feature flag, so TRUE means the feature
	 * is off.
	 */
	private Boolean isProviderDisabled() throws Exception {
		return !practice.getCurrent().isEnableCareProvidersSearchWithRadiusFeature();
	}

	public EmailSubscriptionUseCase(UseCasesWrapper useCasesWrapper, PatientDataStore practice) {
		super(useCasesWrapper.getUserSessionApiService(), useCasesWrapper.getCacheContext());
		this.practice = practice;
	}

	public static class EmailSubscriptionRequest {
		private String practiceId;
		private String userId;
		private String emailAddress;

		public EmailSubscriptionRequest(String practiceId, String userId, String emailAddress) {
			this.practiceId = practiceId;
			this.userId = userId;
			this.emailAddress = emailAddress;
		}
	}
}
