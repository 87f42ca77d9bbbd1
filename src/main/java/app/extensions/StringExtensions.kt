package app.extensions

/**
 * Whether this string contains [text], ignoring case (for example a link scheme "Article" matches
 * "article").
 */
fun String.containsText(text: String): Boolean = contains(text, ignoreCase = true)
