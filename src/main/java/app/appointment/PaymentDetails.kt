/*
 * Payment record for an appointment: date, price, status, transaction id.
 */
package app.appointment

data class PaymentDetails(
    private val date: String?,
    private val price: Float?,
    private val status: String?,
    private val trasactionId: String?,

    )
