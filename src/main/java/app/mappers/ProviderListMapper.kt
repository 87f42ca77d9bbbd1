/*
 * Maps a category group into CareCategoryModel, carrying the enabled flag as showCategoryMenu and
 * mapping the categories with a fresh ProviderMapper on each call. reverse returns null.
 */
package app.mappers

import app.appointment.CareCategoryModel
import app.mapper3.Mapper
import app.model4.CategoryGroup

class ProviderListMapper : Mapper<CategoryGroup, CareCategoryModel>() {

    override fun map(source: CategoryGroup?): CareCategoryModel {
        return CareCategoryModel(
            showCategoryMenu = source?.enabled,
            categories = ProviderMapper().mapAll(source?.categories)
        )
    }

    override fun reverse(source: CareCategoryModel?): CategoryGroup? {
        return null
    }
}
