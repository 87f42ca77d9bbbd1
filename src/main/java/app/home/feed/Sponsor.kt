/*
 * Sponsor details; complete is true only when name, description and logo are all non-empty, while
 * url is not checked.
 */
package app.home.feed

class Sponsor(
    private val name: String,
    private val url: String,
    val description: String,
    val logo: String
) {
    val label: String
    val complete: Boolean

    init {
        label = "Sponsor"
        complete = name.isNotEmpty() && description.isNotEmpty() && logo.isNotEmpty()
    }
}
