/*
 * Holds a name and a value, both private to this class.
 */
package messages.model

class NamedValue(
    private val name: String,
    private val value: String,
)
