package app.content

/**
 * One row of the latest-articles widget, as cached in preferences (Gson, WidgetPrefs) and shown by
 * LatestArticleWidgetRemoteViewService: title, sub text, image, the article's web link, and the
 * two further values the article source gives (topic and publication date).
 */
data class Article(
    val title: String?,
    val subText: String?,
    val imageUrl: String?,
    val articleUrl: String?,
    val topic: String?,
    val publishedOn: String?
)
