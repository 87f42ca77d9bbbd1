/*
 * Holds a 3-D Secure payment result. Only stripeId is mutable, and it defaults to null.
 */
package app.model5

data class PaymentThreeDSecureEntity(
    val actionRequired: Boolean?,
    val clientSecret: String?,
    val transactionId: String?,
    var stripeId: String? = null
)
