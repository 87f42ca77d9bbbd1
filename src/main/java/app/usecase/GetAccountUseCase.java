/*
 * Combines a cached UserAccount stream with a network refresh. getAccount2 subscribes to the cache
 * observation and, in parallel, fetches the profile from the service, maps it onto the current
 * cached account and saves the result. Items reach subscribers only through the cache observation,
 * because the fetch branch is a Completable that adds nothing but completion or an error.
 */
package app.usecase;

import com.rennevo.network.UserSessionApiService;

import app.articles.BaseUseCase;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Observable;

import app.mapper3.ContactInfoMapper;

import app.profile.UserProfile;

import app.cache.SingleValueCache;

import app.config.UserAccount;

import app.repo.CacheManager;

public class GetAccountUseCase extends BaseUseCase<Observable<SingleValueCache.Entry<UserAccount>>, Void> {

    public GetAccountUseCase(UserSessionApiService service, CacheManager cacheManager) {
        super(service, cacheManager);
    }

    public Observable<SingleValueCache.Entry<UserAccount>> getAccount2(Void param) {
        // Under RxJava mergeWith semantics, an error from the fetch branch terminates the merged
        // stream, and the stream ends only after both sources have finished.
        return loadAccount()
                .mergeWith(fetchAccount().toObservable());
    }

    private Completable fetchAccount() {

        return service.getAccount()
                .flatMapCompletable(this::saveAccountCompletable);
    }

    private Observable<SingleValueCache.Entry<UserAccount>> loadAccount() {
        return cacheManager.observe(UserAccount.class);
    }

    private CompletableSource saveAccountCompletable(UserProfile contact) throws Throwable {

        return Completable.fromAction(() -> saveAccount(contact));
    }

    /**
     * ContactInfoMapper is built around the account currently in the cache, so the new account is
     * derived from both the stored account and the fetched profile before it is saved.
     */
    private void saveAccount(UserProfile contact) throws Throwable {
        final UserAccount account = cacheManager.get(UserAccount.class);
        final UserAccount newAccount = new ContactInfoMapper(account).map(contact);
        cacheManager.save(newAccount);
    }
}
