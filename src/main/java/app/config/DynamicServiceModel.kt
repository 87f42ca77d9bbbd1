package app.config

import account.HomeItem

/**
 * One dynamic service link of the account's permissions: url is the link, shortTitle the short
 * description shown under the title. The links carry no image, so imageUrl is null unless given.
 */
data class DynamicServiceModel @JvmOverloads constructor(
    private val id: String?,
    val title: String?,
    val linkUrl: String?,
    val description: String?,
    val imageUrl: String? = null
) : HomeItem {
    override fun getId(): String? = id
}
