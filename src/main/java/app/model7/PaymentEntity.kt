/*
 * Holds a payment's status, price and its formatted text, card details, payment type, mode and
 * status, all nullable.
 */
package app.model7

data class PaymentEntity(
    val status: String?,
    val price: Float?,
    val formattedPrice: String?,
    val cardBrand: String?,
    val cardNumber: String?,
    val paymentType: String?,
    val paymentMode: String?,
    val paymentStatus: String?,
    val formattedRefundedPrice: String?
)
