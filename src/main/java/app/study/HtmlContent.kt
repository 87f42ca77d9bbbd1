/*
 * Wraps a string of HTML so it can be passed around as its own type.
 */
package app.study

class HtmlContent(
    val html: String
)
