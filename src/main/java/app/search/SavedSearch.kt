package app.search

/**
 * The care provider search the user made last in the booking flow: the postcode or place typed
 * ([term]), the radius ([distance]) and the place's name. [isActive] is true when it was the
 * user's own postcode search, which the provider screen repeats when it opens again.
 */
open class SavedSearch(
    val term: String?,
    val distance: Float,
    val locationName: String?,
    val isActive: Boolean
) {
    /** No search was made yet. */
    object Empty : SavedSearch(null, 0f, null, false)
}
