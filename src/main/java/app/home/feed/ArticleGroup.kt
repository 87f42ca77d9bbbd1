/*
 * Groups article items under an optional category name, banner and link.
 */
package app.home.feed

class ArticleGroup(
    private val categoryId: String?,
    val categoryName: String?,
    val banner: LabeledLink?,
    val link: String?,
    val articlesModel: List<ArticleItem>
)
