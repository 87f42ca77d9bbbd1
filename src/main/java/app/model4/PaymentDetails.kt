/*
 * Payment record whose fields are all nullable, with data-class equality and copy.
 */
package app.model4

data class PaymentDetails(
    val date: String?,
    val price: Float?,
    val status: String?,
    val transactionId: String?,
)
