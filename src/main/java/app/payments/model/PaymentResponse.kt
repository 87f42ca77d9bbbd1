/*
 * Gson model of a saved payment card with its id, last four digits, brand, and default and expired
 * flags, all nullable so absent JSON fields stay null.
 */
package app.payments.model

import com.google.gson.annotations.SerializedName

data class PaymentResponse(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("last4")
    var lastFourDigit: String? = null,
    @SerializedName("brand")
    var brand: String? = null,
    @SerializedName("isDefault")
    var isDefault: Boolean? = null,
    @SerializedName("isExpired")
    var isExpired: Boolean? = null
)
