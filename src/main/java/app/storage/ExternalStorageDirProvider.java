package app.storage;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class ExternalStorageDirProvider {


    /**
     * Null when external storage is not mounted or the RenneVo folder cannot be created.
     */
    public File getDirectory(Context context) {
        return isExternalStorageMounted() ? getOrCreateAppDir(context) : null;
    }

    private boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    private File getOrCreateAppDir(Context context) {
        File dir = new File(context.getExternalFilesDir(null), "RenneVo");
        // mkdirs returns false for a folder that already exists, so exists is checked first.
        boolean created = dir.exists() || dir.mkdirs();
        return created ? dir : null;
    }
}
