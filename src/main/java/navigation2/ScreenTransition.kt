/*
 * Holds a current screen name and the name of the next screen.
 */
package navigation2

class ScreenTransition(private val currentScreenName: String, val nextScreen: String)
