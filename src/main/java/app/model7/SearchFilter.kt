/*
 * Search options defaulting to no location, empty post code, zero radius; Default keeps every
 * default.
 */
package app.model7

open class SearchFilter(
    val useLocation: Boolean = false,
    val customPostCode: String = "",
    val radius: Int = 0,
    val radiusUnit: String = ""
) {
    class Default : SearchFilter()
}
