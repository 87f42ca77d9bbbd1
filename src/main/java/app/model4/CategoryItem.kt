package app.model4

/**
 * A care service category with its services (ItemListMapper builds it from the servicecategories
 * response). ProviderMapper reads the same values under the names of the category summary it
 * builds (ServiceProviderSummary): id, name, flag, rank, colour and options.
 */
class CategoryItem(
    val categoryId: String?,
    val categoryName: String?,
    val isNew: Boolean,
    val orderNumber: Int?,
    val colorCode: String?,
    val services: List<ServiceOption>
) {
    val providerId: String?
        get() = categoryId

    val providerName: String?
        get() = categoryName

    val isVideoEnabled: Boolean?
        get() = isNew

    val rank: Int?
        get() = orderNumber

    val address: String?
        get() = colorCode

    val options: List<ServiceOption>
        get() = services
}
