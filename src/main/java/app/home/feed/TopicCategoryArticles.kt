/*
 * One topic category's id, name, featured flag and its articles.
 */
package app.home.feed

class TopicCategoryArticles(
    val topicCategoryId: String,
    val topicCategoryName: String,
    val featured: Boolean,
    val articles: List<Article>
)
