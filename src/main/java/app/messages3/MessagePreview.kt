/*
 * Holds one message summary, with position kept private and not readable by callers.
 */
package app.messages3

class MessagePreview(
    val id: String,
    val subject: String,
    val read: Boolean,
    val date: String,
    private val position: Int,
    val recipientName: String
)
