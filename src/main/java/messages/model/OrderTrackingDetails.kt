package messages.model

/**
 * This class is open, so subclasses can extend it; every field is read-only.
 */
open class OrderTrackingDetails(
    val color: String,
    val step: Int,
    val status: ResultCode,
    val message: String,
)
