/*
 * Writes appointment data from builder-made params into the stored PatientProfile. execute first
 * makes sure ServiceLocator holds a profile, and does so at call time. It then returns a
 * Completable that, on subscription, reads that profile and copies the six param values onto its
 * appointment in place. The params class and its builder only carry values, and builder fields
 * that are never set stay null.
 */
package registration;

import app.booking2.ServiceLocator;

import account.linkage.Gender;

import account.linkage.PatientProfile;

import app.articles.BaseActionUseCase;

import app.repo.CacheManager;

import com.rennevo.network.AuthorizationApiService;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Observable;

import java.util.Date;

public class ProfileUpdateRequest extends BaseActionUseCase<Completable, ProfileUpdateRequest.ProfileUpdateParams> {

    public ProfileUpdateRequest(final AuthorizationApiService service, final CacheManager cacheManager) {
        super(service, cacheManager);
    }

    /**
     * ensureProfile runs before the chain is built, so the lazy read in currentProfile finds a
     * profile unless something removes it before subscription.
     */
    public Completable execute(ProfileUpdateParams params) {
        ensureProfile();

        return Observable.fromCallable(this::currentProfile)
                  .flatMapCompletable(profile -> applyCompletable(params, profile));
    }

    private void ensureProfile() {
        PatientProfile currentProfile = ServiceLocator.get(PatientProfile.class);
        if (currentProfile == null) {
            ServiceLocator.put(new PatientProfile());
        }
    }

    private PatientProfile currentProfile() throws Exception {
        return ServiceLocator.get(PatientProfile.class);
    }

    /**
     * applyCompletable wraps this call in fromAction, so any exception thrown while copying
     * becomes the Completable's error.
     */
    private void applyUpdate(ProfileUpdateParams profileUpdateParams, final PatientProfile profile) throws Throwable {
        copyParams(profileUpdateParams, profile);
    }

    private CompletableSource applyCompletable(final ProfileUpdateParams params, final PatientProfile profile) throws Throwable {
        return Completable.fromAction(() -> applyUpdate(params, profile));
    }

    /**
     * params.gender must be non-null because getInteger is called on it. A null gender throws
     * inside the action and fails the Completable. The other values are passed to the setters as
     * they are, null included.
     */
    private void copyParams(final ProfileUpdateParams params, final PatientProfile profile) {
        PatientProfile.Appointment appointment = profile.getAppointment();

        appointment.setReference(params.reference);
        appointment.setNotes(params.notes);
        appointment.setDate(params.date);
        appointment.setDurationMinutes(params.gender.getInteger());
        appointment.setLocation(params.location);
        appointment.setClinicName(params.clinicName);
    }

    /**
     * The fields are final and copied from the builder at construction, so later changes to the
     * builder do not reach params that are already built.
     */
    public static class ProfileUpdateParams {

        private final String reference;

        private final String clinicName;

        private final String notes;

        private final Date date;

        private final String location;

        private final Gender gender;


        public ProfileUpdateParams(final ProfileUpdateParamsBuilder builder) {
            reference = builder.reference;
            notes = builder.notes;
            date = builder.date;
            gender = builder.gender;
            location = builder.location;
            clinicName = builder.clinicName;

        }

        /**
         * Each setter overwrites its field and returns this for chaining. build can be called more
         * than once, and each call gives a new params object.
         */
        public static class ProfileUpdateParamsBuilder {

            private String reference;

            private String clinicName;

            private String notes;

            private Date date;

            private String location;

            private Gender gender;

            public ProfileUpdateParams build() {
                return new ProfileUpdateParams(this);
            }

            public ProfileUpdateParamsBuilder setDate(final Date date) {
                this.date = date;
                return this;
            }

            public ProfileUpdateParamsBuilder setReference(final String forename) {
                this.reference = forename;
                return this;
            }

            public ProfileUpdateParamsBuilder setGender(final Gender gender) {
                this.gender = gender;
                return this;
            }

            public ProfileUpdateParamsBuilder setLocation(final String location) {
                this.location = location;
                return this;
            }

            public ProfileUpdateParamsBuilder setNotes(final String notes) {
                this.notes = notes;
                return this;
            }

            public ProfileUpdateParamsBuilder setClinicName(final String surname) {
                this.clinicName = surname;
                return this;
            }

        }
    }
}
