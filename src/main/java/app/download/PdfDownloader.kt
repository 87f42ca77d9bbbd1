package app.download

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import java.io.File

/**
 * Finds the folder an article's PDF is saved to: the app's own Downloads folder on external
 * storage (the cache folder when there is none). Before Android 10 writing there needs the storage
 * permission, which is asked for first; the fragment passes the answer back through
 * [onRequestPermissionsResult].
 */
class PdfDownloader(private val fragment: Fragment) {

    fun requestDownloadFolder(onFolder: (File?) -> Unit) {
        if (hasStoragePermission()) {
            onFolder(downloadFolder())
        } else {
            @Suppress("DEPRECATION")
            fragment.requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), REQUEST_STORAGE)
        }
    }

    /** Gives the folder when the storage request was granted; a refusal starts no download. */
    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
        onFolder: (File) -> Unit
    ) {
        if (requestCode == REQUEST_STORAGE && grantResults.isNotEmpty()
            && grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            onFolder(downloadFolder())
        }
    }

    private fun hasStoragePermission(): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
            ContextCompat.checkSelfPermission(
                fragment.requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED

    private fun downloadFolder(): File {
        val context = fragment.requireContext()
        val folder = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: context.cacheDir
        if (!folder.exists()) folder.mkdirs()
        return folder
    }

    companion object {
        const val REQUEST_STORAGE = 1101
    }
}
