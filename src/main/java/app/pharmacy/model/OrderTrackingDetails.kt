/*
 * Plain holder of an order's tracking colour, level, status and message, all required.
 */
package app.pharmacy.model

class OrderTrackingDetails(
    val color: String,
    val level: Int,
    val status: String,
    val message: String
)
