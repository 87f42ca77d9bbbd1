/*
 * Stores a name and birth date on the cached PatientProfile once the returned Completable is
 * subscribed.
 */
package app.usecase;

import com.rennevo.network.UserSessionApiService;

import app.config.PatientProfile;
import app.repo.CacheManager;
import app.articles.BaseUseCase;

import io.reactivex.rxjava3.core.Completable;

import java.util.Date;

public class UpdateDateOfBirthUseCase extends BaseUseCase<Completable, UpdateDateOfBirthUseCase.UpdateDateOfBirthParams> {

    public UpdateDateOfBirthUseCase(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
        super(userSessionApiService, cacheManager);
    }

    /**
     * Params holder whose private fields the enclosing class reads directly.
     */
    public final static class UpdateDateOfBirthParams {
        private String name;

        private Date dateOfBirth;

        public UpdateDateOfBirthParams(String name, Date dateOfBirth) {
            this.name = name;
            this.dateOfBirth = dateOfBirth;
        }
    }

    private void saveDateOfBirth(UpdateDateOfBirthParams dateOfBirth) throws Throwable {
        // A missing cached profile makes this throw inside fromAction, and the subscriber receives
        // it as an error.
        PatientProfile patientProfile = cacheManager.get(PatientProfile.class);
        patientProfile.setCity(dateOfBirth.name);
        patientProfile.setDateOfBirth(dateOfBirth.dateOfBirth);
    }

    public Completable execute(UpdateDateOfBirthParams param) {
        // Deferred, so no profile is touched until subscription.
        return Completable.fromAction(() -> saveDateOfBirth(param));
    }
}
