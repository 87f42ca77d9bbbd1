package app.storage

import android.content.Context
import app.widget.WidgetPrefs

/**
 * Drops the content the widgets cached from the previous session, so they load the signed-in
 * user's content afresh.
 */
fun Context.clearPreferences() {
    WidgetPrefs.clearArticlePrefs(this)
}
