/*
 * Exposes the session part of the cached UserAccount and refreshes it from the network. load
 * merges the cache observation, mapped to AuthSession entries, with a fetch that maps
 * ContactDetails to an AuthSession and saves it onto the account. Every emitted entry has a
 * non-null session, because a missing one is replaced with a default.
 */
package app.usecase;

import com.rennevo.network.UserSessionApiService;

import app.articles.BaseUseCase;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Observable;

import app.cache.SingleValueCache;

import app.mapper3.ObservationMapper;

import app.config.AuthSession;

import app.config.UserAccount;

import app.registration.ContactDetails;

import app.repo.CacheManager;

public class GetContactDataUseCase extends BaseUseCase<Observable<SingleValueCache.Entry<AuthSession>>, Void> {

    public GetContactDataUseCase(UserSessionApiService service, CacheManager cacheManager) {
        super(service, cacheManager);
    }

    /**
     * Created once per use case and reused for every fetched ContactDetails.
     */
    private ObservationMapper mapper = new ObservationMapper();

    public Observable<SingleValueCache.Entry<AuthSession>> load(Void param) {
        return loadPaymentData()
                .mergeWith(loadContactData().toObservable());
    }

    private Observable<SingleValueCache.Entry<AuthSession>> loadPaymentData() {
        return cacheManager.observe(UserAccount.class)
                .map(GetContactDataUseCase::ensurePaymentDetails)
                .map(GetContactDataUseCase::wrapResult);
    }

    /**
     * Changes the observed account in place: a null session is replaced with a DefaultAuthSession
     * on the same object that the entry holds, then that same entry is returned.
     */
    private static SingleValueCache.Entry<UserAccount> ensurePaymentDetails(SingleValueCache.Entry<UserAccount> pair) throws Throwable {
        if (pair.getFirst().getSession() == null) {
            pair.getFirst().setSession(new AuthSession.DefaultAuthSession());
        }
        return pair;
    }

    private static SingleValueCache.Entry<AuthSession> wrapResult(SingleValueCache.Entry<UserAccount> pair) throws Throwable {
        // Keeps the entry's key and second value and swaps the account for its session, so the
        // session must already be non-null at this point.
        return new SingleValueCache.Entry<>(pair.getKey(), pair.getFirst().getSession(), pair.getSecond());
    }

    private Completable loadContactData() {

        return service.getContactData()
                .flatMapCompletable(this::saveContact);
    }

    private CompletableSource saveContact(ContactDetails contact) throws Throwable {
        return Completable.fromAction(() -> savePaymentDetails(contact));
    }


    /**
     * Reads the current cached account, replaces its session with the mapped one and saves the
     * whole account. This relies on cacheManager.get returning an account object.
     */
    private void savePaymentDetails(ContactDetails contact) throws Throwable {
        final UserAccount account = cacheManager.get(UserAccount.class);
        AuthSession newContact = mapper.map(contact);
        account.setSession(newContact);
        cacheManager.save(account);
    }
}
