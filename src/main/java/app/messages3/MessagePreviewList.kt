package app.messages3

/**
 * Pairs a read-only preview list with a hasMore flag.
 */
class MessagePreviewList(
    val hasMore: Boolean,
    val messagePreviewModelList: List<MessagePreview>
)
