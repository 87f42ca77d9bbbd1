/*
 * Navigation argument that carries one HTML string to a destination screen.
 */
package app.navigation.args

class HtmlArguments(val html: String)
