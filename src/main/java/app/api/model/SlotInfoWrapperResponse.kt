/*
 * Gson reads the JSON key slotSelection into slotInfoResponse, which is null when that key is
 * absent.
 */
package app.api.model

import com.google.gson.annotations.SerializedName

data class SlotInfoWrapperResponse(
    @SerializedName(value = "slotSelection") val slotInfoResponse: SlotInfoResponse?
)
