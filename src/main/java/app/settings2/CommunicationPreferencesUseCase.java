/*
 * Emits the account the CacheManager holds for the signed-in user. execute wraps the lookup in
 * Observable.fromCallable, so the cache is read on each subscription rather than when execute is
 * called. A missing account becomes an onError with IllegalStateException. Every other public
 * method passes its argument straight to execute, so all of them behave identically.
 */
package app.settings2;

import app.articles.BaseUseCase;
import app.config.UserAccount;
import app.repo.CacheManager;

import com.rennevo.network.UserSessionApiService;

import io.reactivex.rxjava3.core.Observable;

/**
 * Emits the signed-in user's account, as the session cached it in the CacheManager at sign-in.
 * It fails with an IllegalStateException when no account is cached. Callers use it under several
 * names; they all do the same.
 */
public class CommunicationPreferencesUseCase extends BaseUseCase<Observable<UserAccount>, Void> {

    /**
     * BaseUseCase keeps cacheManager, and execute reads it.
     */
    public CommunicationPreferencesUseCase(UserSessionApiService service, CacheManager cacheManager) {
        super(service, cacheManager);
    }

    @Override
    public Observable<UserAccount> execute(Void params) {
        // Deferred read: an account cached after execute returns but before subscription is still
        // seen.
        return Observable.fromCallable(() -> {
            UserAccount account = cacheManager.get(UserAccount.class);
            // fromCallable would fail a null result with NullPointerException; this gives callers
            // a named failure instead.
            if (account == null) {
                throw new IllegalStateException("No signed-in account cached");
            }
            return account;
        });
    }

    /**
     * Alias of execute; params is ignored there.
     */
    public Observable<UserAccount> fetchUserAccount(Void params) {
        return execute(params);
    }

    public Observable<UserAccount> load(Void params) {
        return execute(params);
    }

    public Observable<UserAccount> loadPreferences(Void params) {
        return execute(params);
    }

    public Observable<UserAccount> loadUser(Void params) {
        return execute(params);
    }

    public Observable<UserAccount> getCurrentUser(Void params) {
        return execute(params);
    }

    public Observable<UserAccount> getUserAccount(Void params) {
        return execute(params);
    }

    public Observable<UserAccount> getPreferences(Void params) {
        return execute(params);
    }

    public Observable<UserAccount> fetchUser(Void params) {
        return execute(params);
    }

    public Observable<UserAccount> getUser(Void params) {
        return execute(params);
    }

    public Observable<UserAccount> getUserEntity(Void params) {
        return execute(params);
    }
}
