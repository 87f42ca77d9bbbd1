/*
 * Holds one name paired with a string value, both immutable.
 */
package app.pharmacy.model

class NameValue(
    val name: String,
    val value: String
)
