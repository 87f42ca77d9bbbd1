/*
 * Gson payment body pairing a payment method id with an appointment id; every field, including
 * isSavedCard, is nullable.
 */
package app.request

import com.google.gson.annotations.SerializedName

data class PaymentRequest(
        @SerializedName("paymentMethodId")
        private val paymentMethodId: String?,
        @SerializedName("appointmentId")
        private val appointmentId: String?,
        @SerializedName("isSavedCard")
        private val isSavedCard: Boolean?)
