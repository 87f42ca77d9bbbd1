/*
 * Basic article entry: id, title and image public, link details private.
 */
package app.home.feed

class ReadArticle(
    val articleId: String,
    val title: String,
    val imgUrl: String,
    private val url: String,
    private val date: String,
    private val author: String,
    private val shortTitle: String
)
