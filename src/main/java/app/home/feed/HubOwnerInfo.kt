package app.home.feed

/**
 * The featured owner of a hub section: its name (the hub's name in tracking and hub details),
 * image, description, link and tags.
 */
data class HubOwnerInfo(
    val name: String?,
    val image: String?,
    val description: String?,
    val url: String?,
    val tags: List<String>?
) {
    val hubName: String?
        get() = name
}
