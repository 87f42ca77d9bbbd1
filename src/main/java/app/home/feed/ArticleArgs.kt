package app.home.feed

/**
 * What an article or category screen opens with: the article, where it was opened from (a
 * FeedSource value or a hub topic name), the category/topic to return to, and the deep-link screen.
 */
class ArticleArgs(
    val articleId: String? = null,
    val articleOrigin: String? = null,
    val topicId: String? = null,
    val deeplinkScreen: String? = null
) {
    /** The article screen's name for articleOrigin. */
    val origin: String?
        get() = articleOrigin

    /** The article screen's name for topicId. */
    val categoryId: String?
        get() = topicId
}
