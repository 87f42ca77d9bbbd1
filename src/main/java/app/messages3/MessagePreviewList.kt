/*
 * Holds a page of previews, with JvmName fixing the Java getter names.
 */
package app.messages3

class MessagePreviewList(
    @get:JvmName("isHasMore") val hasMore: Boolean,
    @get:JvmName("getMessagePreviews") val messagePreviewModelList: List<MessagePreview>
)
