package app.systembars

import android.os.Build
import android.view.View
import android.view.Window
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.color.Color2
import app.color.toArgb

class SystemBarsStyler(
    private val view: View,
    private val window: Window?,
) : SystemBarColorer {
    /**
     * Null when there is no window, which makes every setter below do nothing.
     */
    private val insetsController: WindowInsetsControllerCompat? = window?.let {
        WindowCompat.getInsetsController(it, view)
    }

    /**
     * @param color The status bar color, transformed when light status bars are requested but could not be applied
     * @param lightStatusBars Whether to use light status bars, which affects the icons and whether the color is transformed
     */
    override fun setStatusBarColor(
        color: Color2,
        lightStatusBars: Boolean,
        transformColorForLightContent: (Color2) -> Color2,
    ) {
        // Set before the color so the read-back below reports whether light icons actually took
        // effect.
        setLightStatusBars(lightStatusBars)
        // Keep the color unless light icons were requested but not applied; then use the
        // transformed color.
        window?.statusBarColor = color.takeIf {
            !lightStatusBars || insetsController?.isAppearanceLightStatusBars == true
        }?.toArgb() ?: transformColorForLightContent(color).toArgb()
    }

    override fun setNavigationBarColor(
        color: Color2,
        lightNavigationBars: Boolean,
        contrastEnforced: Boolean,
        transformColorForLightContent: (Color2) -> Color2,
    ) {
        setLightNavigationBars(lightNavigationBars)
        setNavigationBarContrastEnforced(contrastEnforced)
        window?.navigationBarColor = color.takeIf {
            !lightNavigationBars || insetsController?.isAppearanceLightNavigationBars == true
        }?.toArgb() ?: transformColorForLightContent(color).toArgb()
    }

    fun setNavigationBarContrastEnforced(contrastEnforced: Boolean) {
        // The window contrast property exists only from API 29; earlier versions skip the call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window?.isNavigationBarContrastEnforced = contrastEnforced
        }
    }

    /** Affects the color of navigation bar icons  */
    fun setLightNavigationBars(enabled: Boolean) {
        insetsController?.isAppearanceLightNavigationBars = enabled
    }

    /** Affects the color of status bar icons  */
    fun setLightStatusBars(enabled: Boolean) {
        insetsController?.isAppearanceLightStatusBars = enabled
    }
}
