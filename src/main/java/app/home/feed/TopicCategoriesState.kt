/*
 * Selectable topic categories, read articles, an expanded flag and an optional, reassignable card
 * action.
 */
package app.home.feed

import app.banners.CardCollection
import app.contact.SelectableItem

class TopicCategoriesState(
    val topicCategoryModel: List<SelectableItem>,
    val readArticleModel: List<ReadArticle>,
    val expanded: Boolean,
    var action: CardCollection? = null
)
