package app.mapper3

import app.messages.MessageListResponse
import app.messages2.MessagePreviews

class MessagePreviewsMapper : Mapper<MessageListResponse, MessagePreviews>() {

    private val dateMapper = DateMapper()

    override fun map(source: MessageListResponse): MessagePreviews {
        val previews = mutableListOf<MessagePreviews.MessagePreview>()
        // One preview is built per item, in response order, and no item is dropped.
        source.messages.apply {
            for (it in items) {
                previews.add(
                    MessagePreviews.MessagePreview(
                        messageId = it.id,
                        subject = it.subject,
                        dateTimeSent = dateMapper.map(it.dateTimeSent),
                        isMessageRead = !it.hasUnreadReplies,
                        replyCount = it.replyCount,
                        recipientName = it.recipientName,
                        orderByDate = dateMapper.map(it.orderByDate)!!
                    )
                )
            }
        }
        return MessagePreviews(
            isMessageReplyEnabled = source.isMessageReplyEnabledV2,
            messages = previews
        )
    }

    override fun reverse(messagePreviews: MessagePreviews): MessageListResponse {
        throw IllegalArgumentException("Not implemented")
    }
}
