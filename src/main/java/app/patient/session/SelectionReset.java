/*
 * Marks the cached account as paused and saves it, in a Completable that runs on subscription.
 * Unlike PatientSaver, it leaves the stored id, name and code and all other caches as they are.
 */
package app.patient.session;

import com.rennevo.network.UserSessionApiService;

import app.articles.BaseUseCase;

import io.reactivex.rxjava3.core.Completable;

import app.repo.CacheManager;

import app.config.UserAccount;

public class SelectionReset extends BaseUseCase<Completable, Void> {

    private void clearSelection() throws Throwable {
        UserAccount account = cacheManager.get(UserAccount.class);
        account.setPaused(true);
        cacheManager.save(account);
    }

    public Completable reset(Void v) {
        return Completable.fromAction(() -> clearSelection());
    }

    public SelectionReset(UserSessionApiService service, CacheManager cache) {
        super(service, cache);
    }
}
