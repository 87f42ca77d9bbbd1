/*
 * Records who booked an appointment and when, as Gson-mapped fields nested in
 * BookAppointmentResponse.
 */
package app.api.model

import com.google.gson.annotations.SerializedName

data class BookedBy(
    @SerializedName(value = "date") val date: String?,
    @SerializedName(value = "message") val message: String?,
    @SerializedName(value = "partyId") val partyId: String?,
    @SerializedName(value = "partyType") val partyType: String?
)
