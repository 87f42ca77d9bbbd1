/*
 * Article item with link details; urlWithUtmSource appends utm_source to url using & if url has
 * '?', else '?', and is empty for null.
 */
package app.home.feed

class ArticleLink(
    private val articleId: String?,
    val title: String?,
    val imgUrl: String?,
    private val url: String?,
    private val date: String?,
    val author: String?,
    private val shortTitle: String?,
    val urlWithUtmSource: String = url?.let { if (it.contains('?')) "$it&utm_source=PA_ANDROID" else "$it?utm_source=PA_ANDROID" } ?: ""
) : ArticleItem
