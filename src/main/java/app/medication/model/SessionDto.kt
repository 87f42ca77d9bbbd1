package app.medication.model

/**
 * One article of a topic category, a hub or the research landing page, as the mappers pass it on
 * to ReadArticle.
 */
data class SessionDto(
    val articleId: String,
    val title: String,
    val imgUrl: String,
    val url: String,
    val date: String,
    val author: String,
    val shortTitle: String
)
