/*
 * One topic category's id, name, followed and pinned flags, private subtitle, read articles and
 * reassignable card action.
 */
package app.home.feed

import app.banners.CardCollection

class TopicCategoryArticlesState(
    val topicCategoryId: String,
    val topicCategoryName: String,
    val followed: Boolean,
    val pinned: Boolean,
    private val subtitle: String?,
    val articlesModel: List<ReadArticle>,
    var action: CardCollection? = null
)
