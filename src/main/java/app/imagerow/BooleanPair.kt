/*
 * Holds two independent flags, both false unless set at construction.
 */
package app.imagerow

class BooleanPair(
    val firstFlag: Boolean = false,
    val secondFlag: Boolean = false
)
