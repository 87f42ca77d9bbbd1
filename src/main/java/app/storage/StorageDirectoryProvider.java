package app.storage;

import android.content.Context;

import java.io.File;

/**
 * Provides a directory for storing content associated with the app.
 *
 * Prefers external storage, but if not mounted revert to internal cache.
 */
public class StorageDirectoryProvider {

    private ExternalStorageDirProvider externalProvider = new ExternalStorageDirProvider();
    private CacheDirProvider cacheProvider = new CacheDirProvider();


    /**
     * Returns null only when neither the external directory nor the cache Download directory can
     * be found or created.
     */
    public File getStorageDirectory(Context context) {
        File directory = externalProvider.getDirectory(context);

        return directory != null ? directory : cacheProvider.getDirectory(context);
    }
}
