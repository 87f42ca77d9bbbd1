/*
 * Removes all WebView cookies through CookieManager without a completion callback. Any exception
 * is logged through ErrorLogger and swallowed.
 */
package app.ui3;

import android.webkit.CookieManager;

import app.logging.ErrorLogger;

public class CookieUtils {

    public static void clearCookies() {
        try {
            final CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookies(null);
        } catch (Exception ex) {
            ErrorLogger.logError(ex);
        }
    }

}
