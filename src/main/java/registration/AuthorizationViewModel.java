/*
 * Prepares the stored PatientProfile for registration from form params and from the profile's list
 * of addresses. authorize makes sure ServiceLocator holds a profile. On subscription it writes the
 * ethnicity into that profile and then branches on how many addresses the details hold. With none,
 * it fills the details from the params. With one, it copies that address and sets a status taken
 * from the stored UserAccount. With more than one, it passes the profile through. All branches
 * change the profile read from ServiceLocator in place rather than copying it.
 */
package registration;

import app.booking2.ServiceLocator;

import account.linkage.PatientProfile;

import app.articles.BaseActionUseCase;

import app.config.UserAccount;

import app.mapper3.ChartMapper;

import app.repo.CacheManager;

import com.rennevo.network.AuthorizationApiService;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

public class AuthorizationViewModel extends BaseActionUseCase<Observable<PatientProfile>, AuthorizationViewModel.AuthorizationParams> {

    private final ChartMapper chartMapper = new ChartMapper();

    public AuthorizationViewModel(AuthorizationApiService service, CacheManager cacheManager) {
        super(service, cacheManager);
    }

    public Observable<PatientProfile> authorize(AuthorizationParams profile) {
        // This runs as soon as authorize is called, storing a new profile when none is stored
        // before the chain reads it back.
        if (ServiceLocator.get(PatientProfile.class) == null) {
            ServiceLocator.put(new PatientProfile());
        }

        // fromCallable defers the read until subscription, so only the null check runs before a
        // subscriber arrives. Each new subscription repeats the ethnicity update and the branch.
        return Observable.fromCallable(() -> fetchProfile(profile))
                  .flatMap(patientProfile -> resolveRegistration(profile, patientProfile));
    }

    /*
     * No address: fill details from the params. One address: apply it and resolve the status.
     * Several addresses: leave the choice to the user.
     */
    private ObservableSource resolveRegistration(AuthorizationParams params,
                                    PatientProfile patientProfile) throws Throwable {

        PatientProfile.PatientDetails profileDetails = patientProfile.getDetails();
        // The status is set on the fetched profile first. loadProfileDetails then reads the stored
        // profile again and applies the params to it.
        if (profileDetails.getAddresses().isEmpty()) {
            profileDetails.setRegistrationStatus(PatientProfile.PatientDetails.RegistrationStatus.NO_EMIS_REGISTRATION);
            return loadProfileDetails(params);
        } else if (profileDetails.getAddresses().size() == 1) {
            PatientProfile.PatientDetails.Address address = profileDetails.getAddresses().get(0);
            copyAddress(patientProfile, address);

            return resolveRegistrationStatus(patientProfile);
        }

        // With two or more addresses the profile is emitted with its status unchanged.
        // BranchSelectionRequest can later apply the address whose line1 matches the user's
        // choice.
        return Observable.just(patientProfile);
    }

    /**
     * Static because it uses only its arguments. It changes the details of the profile that
     * loadProfileDetails read from ServiceLocator and emits that same object.
     */
    private static ObservableSource applyParams(AuthorizationParams params, PatientProfile user) throws Throwable {

        PatientProfile.PatientDetails profileDetails = user.getDetails();

        profileDetails.setFirstName(params.firstName);
        profileDetails.setMobileNumber(params.mobileNumber);
        profileDetails.setLastName(params.middleName);
        profileDetails.setHomeNumber(params.homeNumber);
        profileDetails.setEthnicity(params.ethnicity);

        return Observable.just(user);
    }

    private static ObservableSource applyRegistrationStatus(PatientProfile.PatientDetails profileDetails, PatientProfile user,
                                               final PatientProfile.PatientDetails.RegistrationStatus status) throws Throwable {
        profileDetails.setRegistrationStatus(status);
        return Observable.just(user);
    }

    /**
     * Reads the profile that authorize put or found. If its details are null, the ethnicity is
     * skipped and the profile is returned as it is. If the profile was removed before
     * subscription, getDetails throws and the observable ends with that error.
     */
    private PatientProfile updateEthnicity(String ethnicity) {
        PatientProfile currentProfile = ServiceLocator.get(PatientProfile.class);

        if (currentProfile.getDetails() != null) {
            currentProfile.getDetails().setEthnicity(ethnicity);
            ServiceLocator.put(currentProfile);
        }

        return currentProfile;
    }

    /**
     * Overwrites six detail fields with the address parts, so any values already in the details
     * are lost.
     */
    private void copyAddress(PatientProfile profile,
                             PatientProfile.PatientDetails.Address address) {
        PatientProfile.PatientDetails details = profile.getDetails();

        details.setTitle(address.getLine1());
        details.setFirstName(address.getLine2());
        details.setMobileNumber(address.getCounty());
        details.setLastName(address.getCountry());
        details.setHomeNumber(address.getPostcode());
        details.setPostcode(address.getCity());
    }

    /**
     * The status lookup waits until the inner observable is subscribed, so it reads whichever
     * UserAccount is stored when the flatMap runs.
     */
    private Observable<PatientProfile> resolveRegistrationStatus(PatientProfile patientProfile) {
        PatientProfile.PatientDetails details = patientProfile.getDetails();
        return Observable.fromCallable(() -> determineRegistrationStatus())
                  .flatMap(status -> applyRegistrationStatus(details, patientProfile, status));

    }

    /**
     * No UserAccount, or an account without an appointment, gives NO_ONLINE_REGISTRATION. An
     * appointment with online registration enabled gives READY_FOR_REGISTRATION, and one with it
     * disabled gives NO_ONLINE_REGISTRATION.
     */
    public PatientProfile.PatientDetails.RegistrationStatus determineRegistrationStatus() {
        UserAccount userAccount = ServiceLocator.get(UserAccount.class);
        if (userAccount != null && userAccount.getAppointment() != null && userAccount.getAppointment()
                                              .isOnlineRegistrationEnabled()) {
            return PatientProfile.PatientDetails.RegistrationStatus.READY_FOR_REGISTRATION;
        }
        return PatientProfile.PatientDetails.RegistrationStatus.NO_ONLINE_REGISTRATION;
    }

    /**
     * Observable.just evaluates its argument at once, so the profile is fetched when this method
     * runs inside the flatMap. A null from ServiceLocator makes just throw.
     */
    protected Observable<PatientProfile> loadProfileDetails(final AuthorizationParams params) {
        return Observable.just(ServiceLocator.get(PatientProfile.class))
                        .flatMap(user -> applyParams(params, user));
    }

    private PatientProfile fetchProfile(AuthorizationParams authorizationParams) throws Exception {
        return updateEthnicity(authorizationParams.ethnicity);

    }

    public static class AuthorizationParams {

        protected final String firstName;
        protected final String lastName;
        protected final String middleName;
        protected final String mobileNumber;
        protected final String homeNumber;
        protected final String ethnicity;

        public AuthorizationParams(String firstName, String lastName, String middleName, String mobileNumber, String homeNumber, String ethnicity) {
            this.firstName = firstName;
            this.lastName = lastName;
            this.middleName = middleName;
            this.mobileNumber = mobileNumber;
            this.homeNumber = homeNumber;
            this.ethnicity = ethnicity;
        }
    }
}
