/*
 * Names an article contributor; id and email stay private.
 */
package app.home.feed

class Contributor(
    private val id: String,
    private val email: String,
    val name: String
)
