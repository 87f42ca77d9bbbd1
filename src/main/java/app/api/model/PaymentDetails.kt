/*
 * Payment record nested in BookAppointmentResponse and mapped by Gson, with price as a Float and
 * date kept as an unparsed string.
 */
package app.api.model

import com.google.gson.annotations.SerializedName

data class PaymentDetails(
    @SerializedName(value = "date") val date: String?,
    @SerializedName(value = "price") val price: Float?,
    @SerializedName(value = "status") val status: String?,
    @SerializedName(value = "transactionId") val transactionId: String?
)
