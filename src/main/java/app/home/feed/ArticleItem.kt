package app.home.feed

/**
 * An entry of a topic's article list: an article (ArticleLink) or the trailing "read more" entry
 * (ReadsFeedItem). Adapters tell them apart by type.
 */
interface ArticleItem
