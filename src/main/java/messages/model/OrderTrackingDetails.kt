package messages.model

/**
 * This class is open, so subclasses can extend it; every field is read-only.
 */
open class OrderTrackingDetails(
    val color: String,
    val step: Int,
    val status: ResultCode,
    val message: String,
) {
    /** The tracker's status text, as the order-status widget shows it. */
    val label: String get() = message

    /** How far the order has got, in percent (the backend's "progress", handed in as step). */
    val progress: Int get() = step
}
