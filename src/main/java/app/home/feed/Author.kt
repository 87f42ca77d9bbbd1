/*
 * Names an article author; the image URL stays private.
 */
package app.home.feed

class Author(
    private val imageUrl: String,
    val name: String
)
