/*
 * On subscription of the Completable, turns on flag B in the shared feature flags. If no
 * FeatureFlags object is registered, one is created and saved first. The flag is then set on that
 * same instance after the save.
 */
package app.booking2;

import com.rennevo.network.UserSessionApiService;

import app.articles.BaseUseCase;

import io.reactivex.rxjava3.core.Completable;

import app.flags2.FeatureFlags;
import app.repo.CacheManager;

public class SetFlagTask extends BaseUseCase<Completable, Void> {

    public SetFlagTask(UserSessionApiService apiClient, CacheManager cacheManager) {
        super(apiClient, cacheManager);
    }

    @Override
    public Completable execute(Void input) {
        return Completable.fromAction(this::markFlagSet);
    }

    private void markFlagSet() throws Throwable {
        FeatureFlags flags = ServiceLocator.get(FeatureFlags.class);

        if (flags == null) {
            flags = new FeatureFlags();

            ServiceLocator.save(flags);
        }

        flags.setFlagB(true);
    }

}
