package app.home.feed

import java.io.Serializable

/**
 * Where a read screen opens: the start screen of ReadDetailActivity and the category or article it
 * shows. The one-argument form names only the screen.
 */
data class NavigationEvent(
    private val categoryId: String = "",
    private val startScreen: String = "",
    private val articleId: String = "",
) : Serializable {

    constructor(startScreen: String) : this("", startScreen, "")

    fun getCategoryId(): String = categoryId

    fun getStartScreen(): String = startScreen

    fun getArticleId(): String = articleId
}
