/*
 * Marks the appointment of the stored PatientProfile as an OSU service. On subscription the
 * profile is read from ServiceLocator, and a nested Completable sets its service type in place.
 * Nothing is put back, because the stored object itself is the one changed.
 */
package registration;

import app.booking2.ServiceLocator;

import account.linkage.PatientProfile;

import account.linkage.ServiceType;

import app.articles.BaseActionUseCase;

import app.repo.CacheManager;

import com.rennevo.network.AuthorizationApiService;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Observable;

public class OsuSelectionRequest extends BaseActionUseCase<Completable, Void> {
    public OsuSelectionRequest(final AuthorizationApiService service, final CacheManager cacheManager) {
        super(service, cacheManager);
    }

    public Completable execute(final Void aVoid) {
        return Observable.fromCallable(this::currentProfile)
                  .flatMapCompletable(OsuSelectionRequest::selectOsuCompletable);
    }

    /**
     * A null result makes fromCallable signal a NullPointerException, so the Completable fails
     * when no profile is stored.
     */
    private PatientProfile currentProfile() throws Exception {
        return ServiceLocator.get(PatientProfile.class);
    }

    private static void selectOsu(PatientProfile profile) throws Throwable {
        profile.getAppointment().setServiceType(ServiceType.OSU);
    }

    private static CompletableSource selectOsuCompletable(final PatientProfile profile) throws Throwable {
        return Completable.fromAction(() -> selectOsu(profile));
    }
}
