/*
 * Holds one batch of message summaries and a flag that tells whether more exist.
 */
package app.messages2

import java.util.Date

/**
 * JvmName sets the Java getters to isHasMore and getMessagePreviews, and the defaults give an
 * empty batch with no more to load.
 */
open class MessagePreviews(
    @get:JvmName("isHasMore") val hasMore: Boolean = false,
    @get:JvmName("getMessagePreviews") val messagePreviewList: List<MessagePreview> = ArrayList()
) {

    class MessagePreview(
        val id: String,
        val subject: String,
        val dateSent: Date,
        val orderByDate: Date,
        val unread: Boolean,
        val priority: Int,
        val recipientName: String
    )
}
