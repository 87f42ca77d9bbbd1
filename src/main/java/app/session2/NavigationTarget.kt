/*
 * Carries an optional URI plus mutable title, subtitle, query parameters and a route that starts
 * as HOME.
 */
package app.session2

import android.net.Uri
import app.repo.Navigable

open class NavigationTarget(val uri: Uri?) : Navigable {
    var title: String? = null
    var subtitle: String? = null
    var queryParams: HashMap<String, String>? = null
    var route: Route = Route.HOME
}
