/*
 * Holds the server's reply to an appointment booking, which Gson reads from JSON by the
 * SerializedName keys and which nests BookedBy, CancelledBy, PaymentDetails and Time.
 */
package app.api.model

import app.appointment.CancelledBy
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key missing from the JSON gives null instead of an error, and
 * callers must check each one.
 */
data class BookAppointmentResponse(
    @SerializedName(value = "appointmentId") val appointmentId: String?,
    @SerializedName(value = "appointmentType") val appointmentType: String?,
    @SerializedName(value = "bookedBy") val bookedBy: BookedBy?,
    @SerializedName(value = "cancelledBy") val cancelledBy: CancelledBy?,
    @SerializedName(value = "careProviderId") val careProviderId: String?,
    @SerializedName(value = "paymentDetails") val paymentDetails: PaymentDetails?,
    @SerializedName(value = "reason") val reason: String?,
    @SerializedName(value = "serviceId") val serviceId: String?,
    @SerializedName(value = "status") val status: String?,
    @SerializedName(value = "time") val time: Time?
)
