package app.usecase;

import com.rennevo.network.UserSessionApiService;

import app.articles.BaseUseCase;

import io.reactivex.rxjava3.core.b_2;
import io.reactivex.rxjava3.core.d_2;
import io.reactivex.rxjava3.core.q_2;

import app.mapper3.AppointmentMapper4;

import app.profile.UserProfile;

import app.storage.SingleValueCache;

import app.config.UserAccount;

import app.repo.CacheManager;

public class GetAccountUseCase extends BaseUseCase<q_2<SingleValueCache.Pair<UserAccount>>, Void> {

    public GetAccountUseCase(UserSessionApiService service, CacheManager cacheManager) {
        super(service, cacheManager);
    }

    /**
     * Emits the cached account and keeps following it. The network fetch only saves into the
     * cache, so its data arrives through the same observation.
     */
    public q_2<SingleValueCache.Pair<UserAccount>> getAccount2(Void param) {
        return loadAccount()
                .mergeWith(fetchAccount().G());
    }

    private b_2 fetchAccount() {

        return service.getAccount()
                .flatMapCompletable(this::saveAccountCompletable);
    }

    private q_2<SingleValueCache.Pair<UserAccount>> loadAccount() {
        return cacheManager.observe(UserAccount.class);
    }

    private d_2 saveAccountCompletable(UserProfile contact) throws Throwable {

        return b_2.n(() -> saveAccount(contact));
    }

    /**
     * The mapper is given the currently cached account along with the response. Its result then
     * replaces the cached entry.
     */
    private void saveAccount(UserProfile contact) throws Throwable {
        final UserAccount account = cacheManager.get(UserAccount.class);
        final UserAccount newAccount = new AppointmentMapper4(account).map(contact);
        cacheManager.save(newAccount);
    }
}
