package app.user;

import app.articles.BaseUseCase;
import app.cache.SingleValueCache;
import app.repo.CacheManager;

import com.rennevo.network.UserSessionApiService;

import io.reactivex.rxjava3.core.Completable;

/**
 * Records that the home screen's email migration message has been shown (HomePresenter's
 * onEmailMigrationMessageShown). There is no endpoint for it: the mark is kept on the device,
 * in the file-system secure cache, under {@link #KEY}.
 */
public class EmailMigrationUseCase extends BaseUseCase<Completable, Void> {

    public static final String KEY = "email_migration_message_shown";

    private final CacheManager cache;

    public EmailMigrationUseCase(UserSessionApiService apiService, CacheManager cacheManager) {
        super(apiService, cacheManager);
        this.cache = cacheManager;
    }

    @Override
    public Completable execute(Void params) {
        return Completable.fromAction(() -> {
            SingleValueCache store = cache.getSingleValueCache(CacheManager.StorageType.FILE_SYSTEM_SECURE);
            store.put(KEY, Boolean.TRUE);
        });
    }
}
