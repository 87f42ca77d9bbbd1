/*
 * Emits the PatientProfile held in ServiceLocator, or a new PatientProfileDraft when none is
 * stored. It makes no network call, so the base class is given a null service. The stored profile
 * is read when execute runs, not at subscription.
 */
package registration;

import app.booking2.ServiceLocator;

import account.linkage.PatientProfile;

import app.articles.BaseUseCase;

import app.repo.CacheManager;

import io.reactivex.rxjava3.core.Observable;

public class CurrentProfileRequest extends BaseUseCase<Observable<PatientProfile>, Void> {
    public CurrentProfileRequest(final CacheManager cacheManager) {
        super(null, cacheManager);
    }

    public Observable<PatientProfile> execute(final Void aVoid) {
        PatientProfile currentProfile = ServiceLocator.get(PatientProfile.class);
        if (currentProfile != null) {
            return Observable.just(currentProfile)
                                .onErrorReturn(CurrentProfileRequest::draftOnError);

        }

        return Observable.just(new PatientProfile.PatientProfileDraft());
    }

    private static PatientProfile draftOnError(Throwable throwable) throws Throwable {
        return new PatientProfile.PatientProfileDraft();
    }
}
