/*
 * Looks up this app's own PackageInfo with no flags and returns null if the lookup throws.
 */
package app.checkout

import android.content.Context
import android.content.pm.PackageInfo

object PackageInfoHelper {
    fun Context.getPackageInfo(): PackageInfo? =
        try {
            packageManager.getPackageInfo(packageName, 0)
        } catch (e: Throwable) {
            null
        }
}
