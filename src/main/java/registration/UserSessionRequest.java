/*
 * Stores session contact values on the PatientProfile held in ServiceLocator, and creates a new
 * profile when none is stored. Completable.fromAction defers the work until subscription, so
 * calling execute alone changes nothing. Each run marks the appointment as ROSU, writes four
 * values into the details and puts the profile back.
 */
package registration;

import app.booking2.ServiceLocator;

import account.linkage.PatientProfile;

import account.linkage.ServiceType;

import app.articles.BaseUseCase;

import app.repo.CacheManager;

import com.rennevo.network.UserSessionApiService;

import io.reactivex.rxjava3.core.Completable;

public class UserSessionRequest extends BaseUseCase<Completable,
        UserSessionRequest.UserSessionParams> {

    public UserSessionRequest(final UserSessionApiService service, final CacheManager cacheManager) {
        super(service, cacheManager);
    }

    public Completable execute(final UserSessionParams userSession) {
        return Completable.fromAction(() -> storeSession(userSession));
    }

    private void storeSession(final UserSessionParams userSession) throws Throwable {
        PatientProfile profile = ServiceLocator.get(PatientProfile.class);
        // Unlike PinValidationRequest, this reuses an existing profile, so its other detail and
        // appointment fields are kept. Only the service type and the four contact fields are
        // replaced.
        if (profile == null) {
            profile = new PatientProfile();
        }
        profile.getAppointment().setServiceType(ServiceType.ROSU);

        profile.getDetails().setWorkNumber(userSession.workNumber);
        profile.getDetails().setEmailAddress(userSession.emailAddress);
        profile.getDetails().setHomeNumber(userSession.homeNumber);
        profile.getDetails().setContactNumber(userSession.contactNumber);

        ServiceLocator.put(profile);
    }

    public static class UserSessionParams {

        private final String workNumber;

        private final String emailAddress;

        private final String homeNumber;

        private final String contactNumber;

        private final boolean active;

        /**
         * The parameter order differs from the field order: contactNumber comes before homeNumber,
         * so callers must pass the two values in that order.
         */
        public UserSessionParams(final String workNumber, final String emailAddress, final String contactNumber, final String homeNumber, boolean active) {
            this.workNumber = workNumber;
            this.emailAddress = emailAddress;
            this.contactNumber = contactNumber;
            this.homeNumber = homeNumber;
            this.active = active;
        }
    }
}
