/*
 * Registers the stored patient with the user session service by one of two routes, chosen by the
 * service type on the profile's appointment. The profile is taken from ServiceLocator once, in the
 * constructor. A profile must therefore be stored before this request is created, and a different
 * profile put later is not seen. execute writes the params onto that appointment. It then sends a
 * RegistrationForm for OSU, or a LetterUserPair for any other type. Finally it maps the returned
 * UserAccount into the profile's confirmed flag.
 */
package registration;

import app.booking2.ServiceLocator;

import account.linkage.PatientProfile;

import account.linkage.ServiceType;

import app.articles.BaseUseCase;

import app.mapper3.DateMapper;

import app.registration.AccountLinkageRequest;

import app.registration.LetterUserPair;

import app.registration.RegistrationForm;

import app.registration.UserAccount;

import app.registration.UserDetails;

import app.repo.CacheManager;

import com.rennevo.network.UserSessionApiService;

import io.reactivex.rxjava3.core.Observable;

import java.util.Date;

public class UserRegistrationRequest extends BaseUseCase<Observable<PatientProfile>, UserRegistrationRequest.UserRegistrationParams> {

    /**
     * Captured once at construction and shared by every execute call on this instance, and each
     * call changes it.
     */
    private final PatientProfile profile;
    private final DateMapper dateMapper = new DateMapper();

    public UserRegistrationRequest(final UserSessionApiService service, final CacheManager cacheManager) {
        super(service, cacheManager);
        this.profile = ServiceLocator.get(PatientProfile.class);
    }

    /**
     * Builds the payload for any type other than OSU. Four contact values from the details, the
     * changePractice flag and a fixed false go into the linkage request, and appointment values go
     * into UserDetails. The appointment date is converted through dateMapper.reverse before it is
     * passed.
     */
    private LetterUserPair buildUserPair(PatientProfile profile, boolean changePractice) {
        AccountLinkageRequest accountLinkageRequest = new AccountLinkageRequest(profile.getDetails().getWorkNumber(),
                                                                                profile.getDetails().getEmailAddress(),
                                                                                profile.getDetails().getHomeNumber(),
                                                                                profile.getDetails().getContactNumber(),
                                                                                changePractice
                                                                                , false);
        UserDetails userDetails = new UserDetails(profile.getAppointment().getSlotCode(),
                                                  true,
                                                  profile.getAppointment().isAttended(),
                                                  profile.getAppointment().getReference(),
                                                  profile.getAppointment().getNotes(),
                                                  profile.getAppointment().getSlotCode(),
                                                  profile.getAppointment().getDoctorName(),
                                                  profile.getAppointment().getClinicName(),
                                                  profile.getAppointment().getLocation(),
                                                  dateMapper.reverse(profile.getAppointment().getDate()));

        return new LetterUserPair(accountLinkageRequest, userDetails);
    }

    /**
     * Builds the OSU payload mostly from the appointment, with the practice key taken from the
     * details. The slot code fills both password fields, so the two always match.
     */
    private RegistrationForm buildForm(PatientProfile profile, boolean changePractice) {

        return new RegistrationForm.RegistrationFormBuilder().withForename(profile.getAppointment().getReference())
                                                             .withSurname(profile.getAppointment().getNotes())
                                                             .withDateOfBirth(dateMapper.reverse(profile.getAppointment().getDate()))
                                                             .withGender(profile.getAppointment().getDurationMinutes())
                                                             .withHouseNameNumber(profile.getAppointment().getLocation())
                                                             .withPostcode(profile.getAppointment().getClinicName())
                                                             .withPassword(profile.getAppointment().getSlotCode())
                                                             .withConfirmPassword(profile.getAppointment().getSlotCode())
                                                             .withAgreeToTerms(profile.getAppointment().isCancelled())
                                                             .withOptInForMail(profile.getAppointment().isAttended())
                                                             .withPracticeKey(profile.getDetails().getLastName())
                                                             .withEmail(profile.getAppointment().getDoctorName())
                                                             .withAgreeToTerms(true)
                                                             .withChangePractice(changePractice)
                                                             .build();
    }


    /**
     * Runs in map after the service emits. The account's isUpdateContactCardAfterSignIn value sets
     * the profile's confirmed flag, and the same profile object is emitted.
     */
    private PatientProfile applyAccount(final UserAccount patientId) throws Throwable {
        profile.setConfirmed(patientId.isUpdateContactCardAfterSignIn());
        return profile;
    }

    /**
     * An appointment with ServiceType.OSU takes the registerOSUV2 path, while ROSU, any other
     * value or null takes registerUser. In both cases the payload is built at call time from the
     * current state of the profile.
     */
    private Observable<UserAccount> register(boolean changePractice) {
        ServiceType serviceType = profile.getAppointment().getServiceType();

        if (serviceType == ServiceType.OSU) {
            RegistrationForm registrationDetails = buildForm(profile, changePractice);
            return service.registerOSUV2(registrationDetails);

        } else {
            LetterUserPair accountLinkageRequest = buildUserPair(profile, changePractice);
            return service.registerUser(accountLinkageRequest);

        }
    }

    /**
     * Copies five param values onto the appointment. This happens as soon as execute is called,
     * before any subscription, so the profile changes even if the returned Observable is never
     * subscribed.
     */
    private void applyParams(final UserRegistrationParams params) {
        PatientProfile.Appointment appointment = profile.getAppointment();

        appointment.setCancelled(params.cancelled);
        appointment.setAttended(params.attended);
        appointment.setDoctorName(params.doctorName);
        appointment.setDepartment(params.department);
        appointment.setSlotCode(params.slotCode);
    }

    /**
     * applyParams must run before register, because buildForm and buildUserPair read the slot
     * code, the doctor name and the flags it has just written.
     */
    public Observable<PatientProfile> execute(final UserRegistrationParams params) {
        applyParams(params);

        return register(params.changePractice).map(this::applyAccount);
    }


    /**
     * Can be built only through the nested builder, since the constructor is private. Flags that
     * are never set are false and strings are null.
     */
    public static class UserRegistrationParams {

        private final String doctorName;

        private final String department;

        private final String slotCode;

        private final boolean cancelled;

        private final boolean attended;

        private final Date date;

        private final boolean changePractice;

        private UserRegistrationParams(final UserRegistrationParamsBuilder builder) {
            doctorName = builder.doctorName;
            department = builder.department;
            slotCode = builder.slotCode;
            cancelled = builder.cancelled;
            attended = builder.attended;
            date = builder.date;
            changePractice = builder.changePractice;
        }


        /**
         * Each setter overwrites one field and returns this for chaining. build can be repeated,
         * and each call gives a new params object.
         */
        public static class UserRegistrationParamsBuilder {

            private String doctorName;

            private String department;

            private String slotCode;

            private boolean cancelled;

            private boolean attended;

            private Date date;

            private boolean changePractice;

            public UserRegistrationParams build() {
                return new UserRegistrationParams(this);
            }

            public UserRegistrationParamsBuilder setCancelled(final boolean cancelled) {
                this.cancelled = cancelled;
                return this;
            }

            public UserRegistrationParamsBuilder setChangePractice(final boolean isOKChecked) {
                this.changePractice = isOKChecked;
                return this;
            }

            public UserRegistrationParamsBuilder setAttended(final boolean runningPasses) {
                this.attended = runningPasses;
                return this;
            }

            public UserRegistrationParamsBuilder setDate(final Date date) {
                this.date = date;
                return this;
            }

            public UserRegistrationParamsBuilder setDoctorName(final String doctorName) {
                this.doctorName = doctorName;
                return this;
            }

            public UserRegistrationParamsBuilder setSlotCode(final String slotCode) {
                this.slotCode = slotCode;
                return this;
            }

            public UserRegistrationParamsBuilder setDepartment(final String mayOrder) {
                this.department = mayOrder;
                return this;
            }
        }
    }
}
