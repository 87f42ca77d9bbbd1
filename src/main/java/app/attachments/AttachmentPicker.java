package app.attachments;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

import androidx.fragment.app.Fragment;

import java.io.File;

/**
 * Picks the folder a screen's PDF export is saved in (the exporter names the file). It is the
 * app's own download folder, or its cache when there is no external storage, so no storage
 * permission is needed and the callback runs at once. A permission result for REQUEST_CODE that
 * grants every permission also delivers the folder.
 */
public class AttachmentPicker {

    public static final int REQUEST_CODE = 4711;

    /**
     * Receives the folder an export should be saved in.
     */
    public interface FileCallback {
        void onFile(File file);
    }

    private final Fragment fragment;

    public AttachmentPicker(Fragment fragment) {
        this.fragment = fragment;
    }

    public void requestFile(FileCallback callback) {
        File file = createFile();
        if (file != null) {
            callback.onFile(file);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults,
                                           FileCallback callback) {
        if (requestCode != REQUEST_CODE || grantResults == null || grantResults.length == 0) {
            return;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        requestFile(callback);
    }

    private File createFile() {
        Context context = fragment.getContext();
        if (context == null) {
            return null;
        }
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(context.getCacheDir(), "exports");
        }
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        return dir;
    }
}
