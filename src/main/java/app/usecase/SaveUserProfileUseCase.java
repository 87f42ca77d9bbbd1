/*
 * Writes profile fields into the cached PatientProfile when the returned Completable is
 * subscribed. A new profile is created if none is cached, and the three parameter values are set
 * on it before saving.
 */
package app.usecase;

import com.rennevo.network.UserSessionApiService;

import io.reactivex.rxjava3.core.Completable;

import app.articles.BaseUseCase;

import app.config.PatientProfile;

import app.repo.CacheManager;

public class SaveUserProfileUseCase extends BaseUseCase<io.reactivex.rxjava3.core.Completable, SaveUserProfileUseCase.ProfileParams> {
    public Completable save(ProfileParams params) {
        return Completable.fromAction(() -> saveProfile(params));
    }
    /**
     * The fields are private but the outer class can read them as a nested type. No other class
     * can read them.
     */
    public static final class ProfileParams {
        private String firstName;
        private String lastName;
        private String email;
        public ProfileParams(String firstName, String lastName, String email) {
            this.firstName = firstName;
            this.lastName = lastName;
            this.email = email;
        }
    }
    /**
     * Runs inside fromAction, so any exception from the cache calls becomes an error of the
     * Completable. Fields not set here keep their cached values.
     */
    private void saveProfile(ProfileParams params) throws Throwable {
        PatientProfile profile = cacheManager.get(PatientProfile.class);
        if (profile == null) {
            profile = new PatientProfile();
        }
        profile.setFirstName(params.firstName);
        profile.setNhsNumber(params.lastName);
        profile.setPhoneNumber(params.email);
        cacheManager.save(profile);
    }
    public SaveUserProfileUseCase(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
        super(userSessionApiService, cacheManager);
    }
}
