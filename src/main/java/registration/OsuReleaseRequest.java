/*
 * Clears the stored PatientProfile from ServiceLocator. fromAction defers the removal until the
 * Completable is subscribed, so calling execute alone changes nothing, and each subscription
 * removes the profile again.
 */
package registration;

import app.booking2.ServiceLocator;

import account.linkage.PatientProfile;

import app.articles.BaseActionUseCase;

import app.repo.CacheManager;

import com.rennevo.network.AuthorizationApiService;

import io.reactivex.rxjava3.core.Completable;

public class OsuReleaseRequest extends BaseActionUseCase<Completable, Void> {
    public OsuReleaseRequest(final AuthorizationApiService service, final CacheManager cacheManager) {
        super(service, cacheManager);
    }

    public Completable execute(final Void aVoid) {
        return Completable.fromAction(this::releaseOsu);

    }

    private void releaseOsu() throws Throwable {
        ServiceLocator.remove(PatientProfile.class);
    }

}
