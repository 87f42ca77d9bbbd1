/*
 * Gson body identifying one slot by service, care provider, slot id and delivery method; all are
 * nullable strings.
 */
package app.request

import com.google.gson.annotations.SerializedName

data class SlotInfoRequest(
        @SerializedName("serviceId")
        private val serviceId: String?,
        @SerializedName("careProviderId")
        private val careProviderId: String?,
        @SerializedName("slotId")
        private val slotId: String?,
        @SerializedName("deliveryMethod")
        private val deliveryMethod: String?)
