/*
 * Holds one appointment slot's times and delivery options, exposing only derived instruction text
 * and a video access check.
 */
package app.appointment

data class SlotInfoModel(
        private val slotId: String?,
        private val startTime: String?,
        private val endTime: String?,
        private val formattedHours: String?,
        private val formattedStartTime: String?,
        private val timeZoneOffset: Int?,
        private val utcStartTime: String?,
        private val utcEndTime: String?,
        private val formattedStartDate: String?,
        private val deliveryMethodOptions: DeliveryMethodOptions?)
{
    /**
     * Join instructions.
     */
    fun getJoinInstructions(): String? {
        return deliveryMethodOptions?.joinInstructions
    }

    /**
     * Video not supported instructions.
     */
    fun getVideoNotSupportedText(): String {
        // Falls back to an empty string when there are no delivery options, so callers never
        // receive null.
        return deliveryMethodOptions?.videoNotSupportedInstruction ?: ""
    }

    /**
     * Whether the slot uses Patient Access video and has video-not-supported instructions.
     */
    fun isVideoAccessAvailable(): Boolean {
            // True only when the access method string equals that of PATIENT_ACCESS_VIDEO and the
            // instruction text is non-empty. If deliveryMethodOptions is null, the first
            // comparison is null against a string, which is false, so the second check never runs.
            return deliveryMethodOptions?.accessMethod?.accessMethod == VideoAccessMethod.PATIENT_ACCESS_VIDEO.accessMethod &&
                    deliveryMethodOptions.videoNotSupportedInstruction.isNotEmpty()
    }
}
