/*
 * Flattens a message list response into preview objects and wraps the list in MessagePreviews.
 * Each item's sent and order-by timestamps are converted through one shared DateMapper.
 */
package app.mapper3

import app.messages.MessageListResponse
import app.messages2.MessagePreviews

class MessagePreviewsMapper : Mapper<MessageListResponse, MessagePreviews>() {

    /**
     * Created once per mapper instance and reused for every item and every call to map.
     */
    private val dateMapper = DateMapper()

    override fun map(source: MessageListResponse): MessagePreviews {
        val previews = mutableListOf<MessagePreviews.MessagePreview>()
        // Items are read in source order and appended one by one, so the previews keep the
        // server's order; an empty item list gives an empty preview list.
        source.messages.apply {
            for (it in items) {
                previews.add(
                    MessagePreviews.MessagePreview(
                        id = it.id,
                        subject = it.subject,
                        dateSent = dateMapper.map(it.dateTimeSent)!!,
                        unread = it.hasUnreadReplies(),
                        priority = it.replyCount,
                        recipientName = it.recipientName,
                        orderByDate = dateMapper.map(it.orderByDate)!!
                    )
                )
            }
        }
        return MessagePreviews(
            hasMore = source.isMessageReplyEnabledV2,
            messagePreviewList = previews
        )
    }

    override fun reverse(messagePreviews: MessagePreviews): MessageListResponse {
        throw IllegalArgumentException("Not implemented")
    }
}
