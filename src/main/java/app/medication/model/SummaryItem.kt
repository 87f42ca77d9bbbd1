package app.medication.model

/**
 * An article of a hub topic (the keys of app.article.model.ArticleSummary).
 */
class SummaryItem(
    val articleId: String?,
    val title: String?,
    val imgUrl: String?,
    val url: String?,
    val date: String?,
    val author: String?,
    val shortTitle: String?
)
