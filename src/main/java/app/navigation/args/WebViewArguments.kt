/*
 * Arguments that hold an external link and a title defaulting to empty.
 */
package app.navigation.args

class WebViewArguments(
    val externalLink: String,
    val webViewTitle: String = ""
)
