/*
 * Holds a category list with a nullable enabled flag; the class is open so a fixed empty subclass
 * can extend it.
 */
package app.model4

open class CategoryGroup(
    val enabled: Boolean?,
    val categories: List<CategoryItem>
) {
    // Disabled group without categories
    class EmptyCategoryGroup : CategoryGroup(false, mutableListOf())
}
