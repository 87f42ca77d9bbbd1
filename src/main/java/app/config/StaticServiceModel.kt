package app.config

/**
 * One static service link of the account's permissions: url is the link, shortTitle the short
 * description. The link's id names the care provider the service books with (providerId).
 */
data class StaticServiceModel @JvmOverloads constructor(
    val id: String?,
    val title: String?,
    val linkUrl: String?,
    val description: String?,
    val imageUrl: String? = null
) {
    val providerId: String?
        get() = id
}
