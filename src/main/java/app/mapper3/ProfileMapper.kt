/*
 * Builds a CategoryGroup from a possibly null CategoriesResponse. It copies the menu flag as it is
 * and maps categories through a new ItemListMapper created on every call.
 */
package app.mapper3

import app.api.model.CategoriesResponse
import app.model4.CategoryGroup

class ProfileMapper : Mapper<CategoriesResponse?, CategoryGroup>() {

    override fun map(source: CategoriesResponse?): CategoryGroup {
        return CategoryGroup(
            enabled = source?.showCategoryMenu,
            categories = ItemListMapper().mapAll(source?.categories),
        )
    }

    // not implemented
    override fun unmap(v: CategoryGroup?): CategoriesResponse? {
        return null
    }
}
