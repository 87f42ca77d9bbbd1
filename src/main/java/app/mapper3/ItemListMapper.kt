/*
 * Converts a service category into a category item by copying its fields, and maps its nested
 * services with a new ProfileMapper3 on each call.
 */
package app.mapper3

import app.api.model.ServiceCategory
import app.model4.CategoryItem

class ItemListMapper : Mapper<ServiceCategory, CategoryItem>() {

    override fun map(source: ServiceCategory?) =
        CategoryItem(
            categoryId = source?.categoryId,
            categoryName = source?.categoryName,
            isNew = source?.isNew!!,
            orderNumber = source.orderNumber,
            colorCode = source.colorCode,
            services = ProfileMapper3().mapAll(source.services),
        )

    override fun reverse(categoryItem: CategoryItem?): ServiceCategory? = null
}
