package app.patient.session;

import com.rennevo.network.UserSessionApiService;

import app.articles.BaseUseCase;

import io.reactivex.rxjava3.core.b_2;

import app.repo.CacheManager;

import app.config.UserAccount;

public class SelectionReset extends BaseUseCase<b_2, Void> {

    private void clearSelection() throws Throwable {
        UserAccount account = cacheManager.get(UserAccount.class);
        // Only the paused flag changes. The cache and the stored selection fields stay as they
        // are, unlike in PatientSaver.
        account.setPaused(true);
        cacheManager.save(account);
    }

    public b_2 reset(Void v) {
        return b_2.n(() -> clearSelection());
    }

    public SelectionReset(UserSessionApiService service, CacheManager cache) {
        super(service, cache);
    }
}
