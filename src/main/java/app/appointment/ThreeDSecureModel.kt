/*
 * Payment step result: action flag, client secret, transaction id, mutable stripeId.
 */
package app.appointment

data class PaymentThreeDSecureModel(
    val actionRequired: Boolean?,
    val clientSecret: String?,
    private val transactionId: String?,
    var stripeId: String?

    )
