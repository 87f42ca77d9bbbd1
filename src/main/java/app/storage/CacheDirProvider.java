/*
 * Returns a Download folder under the app's internal cache directory, creating it when absent, or
 * null if creation fails.
 */
package app.storage;

import android.content.Context;

import java.io.File;

public class CacheDirProvider {

    private File getOrCreateDownloadDir(Context context) {
        File dir = new File(context.getCacheDir(), "Download");
        boolean created = dir.exists() || dir.mkdirs();
        return created ? dir : null;
    }


    public File getDirectory(Context context) {
        return getOrCreateDownloadDir(context);
    }

}
