/*
 * Describes one appointment slot as Gson reads it, giving start and end both as local strings with
 * a timeZoneOffset and as UTC strings, plus text already formatted for display.
 */
package app.api.model

import com.google.gson.annotations.SerializedName

/**
 * deliveryMethodOptions holds a nested ConsultationAccess object, and any field may be null when
 * its key is absent.
 */
data class SlotInfoResponse(
    @SerializedName(value = "slotId") val slotId: String?,
    @SerializedName(value = "startTime") val startTime: String?,
    @SerializedName(value = "endTime") val endTime: String?,
    @SerializedName(value = "formattedHours") val formattedHours: String?,
    @SerializedName(value = "formattedStartTime") val formattedStartTime: String?,
    @SerializedName(value = "timeZoneOffset") val timeZoneOffset: Int?,
    @SerializedName(value = "utcStartTime") val utcStartTime: String?,
    @SerializedName(value = "utcEndTime") val utcEndTime: String?,
    @SerializedName(value = "formattedStartDate") val formattedStartDate: String?,
    @SerializedName(value = "deliveryMethodOptions") val deliveryMethodOptions: ConsultationAccess?
)
