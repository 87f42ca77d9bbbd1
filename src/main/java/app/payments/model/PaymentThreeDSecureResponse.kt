/*
 * Gson model of a payment reply telling whether a further action is required, with the client
 * secret and transaction id for it.
 */
package app.payments.model

import com.google.gson.annotations.SerializedName

data class PaymentThreeDSecureResponse(
    @SerializedName("actionRequired")
    var actionRequired: Boolean? = null,
    @SerializedName("clientSecret")
    var clientSecret: String? = null,
    @SerializedName("transactionId")
    var transactionId: String? = null
)
