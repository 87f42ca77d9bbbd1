package app.di3;

import android.content.Context;

import java.io.File;

import app.cache.SingleValueCache;
import app.booking2.ServiceLocator;
import app.repo.CacheManager;

/**
 * Builds the CacheManager. Its FILE_SYSTEM_SECURE store is kept in a file of the app's private
 * files directory, so the encrypted SSO state, the login counter and the stored flags outlive the
 * process (biometric sign-in after a restart reads them back).
 */
final class StorageModule {

    static final String SECURE_STORAGE_FILE = "secure_storage.json";

    private StorageModule() {
    }

    static CacheManager provideCacheManager(Context context) {
        File file = new File(context.getFilesDir(), SECURE_STORAGE_FILE);
        CacheManager cacheManager = new CacheManager(new SingleValueCache(file));
        // The static facade the loaders use works on this same instance.
        ServiceLocator.install(cacheManager);
        return cacheManager;
    }
}
