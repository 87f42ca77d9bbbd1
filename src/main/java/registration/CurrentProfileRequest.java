package registration;

import account.linkage.PatientProfile;

import app.articles.BaseUseCase;

import app.repo.CacheManager;

import io.reactivex.rxjava3.core.q_2;

public class CurrentProfileRequest extends BaseUseCase<q_2<PatientProfile>, Void> {
    public CurrentProfileRequest(final CacheManager cacheManager) {
        // No service is passed, because only the stored profile is read.
        super(null, cacheManager);
    }

    public q_2<PatientProfile> execute(final Void aVoid) {
        PatientProfile currentProfile = ServiceLocator.get(PatientProfile.class);
        if (currentProfile != null) {
            return q_2.just(currentProfile)
                                .onErrorReturn(CurrentProfileRequest::draftOnError);

        }

        // With no stored profile, an empty PatientProfileDraft is returned instead.
        return q_2.just(new PatientProfile.PatientProfileDraft());
    }

    private static PatientProfile draftOnError(Throwable throwable) throws Throwable {
        return new PatientProfile.PatientProfileDraft();
    }
}
