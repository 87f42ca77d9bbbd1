/*
 * On subscription sets flagC to true on the shared FeatureFlags, creating one if none is
 * registered, and saves it through ServiceLocator.
 */
package app.prescriptions;

import app.booking2.ServiceLocator;

import app.articles.BaseUseCase;
import app.flags2.FeatureFlags;
import app.repo.CacheManager;

import com.rennevo.network.UserSessionApiService;

import io.reactivex.rxjava3.core.Completable;

public class SetFlagUseCase extends BaseUseCase<Completable, Void> {

    public SetFlagUseCase(UserSessionApiService service, CacheManager store) {
        super(service, store);
    }

    private void setFlagTrue() throws Throwable {
        FeatureFlags state;
        state = ServiceLocator.get(FeatureFlags.class);
        if (state == null) {
            state = new FeatureFlags();
        }
        // Once this is saved, PrescriptionNotificationsUseCase emits EmptyStatus without reading
        // its cache or the service.
        state.setFlagC(true);
        ServiceLocator.save(state);
    }

    public Completable execute(Void param) {
        return Completable.fromAction(() -> setFlagTrue());
    }
}
