/*
 * Turns a backend delivery-method record into the appointment-layer DeliveryMethodOptions, which
 * is imported under the alias DeliveryMethodInfo to tell the two same-named types apart. Only the
 * forward direction does work, since reverse returns null.
 */
package app.mappers

import app.appointment.DeliveryMethodOptions as DeliveryMethodInfo
import app.appointment.VideoAccessMethod
import app.mapper3.Mapper
import app.model4.DeliveryMethodOptions

class AccessMethodMapper : Mapper<DeliveryMethodOptions, DeliveryMethodInfo>() {

    /**
     * Matches the exact accessMethod string of three known constants. Any other string gives
     * DEFAULT, including the empty string that map passes for a null value.
     */
    private fun resolveAccessMethod(s: String): VideoAccessMethod {
        return when (s) {
            VideoAccessMethod.PATIENT_ACCESS_VIDEO.accessMethod -> VideoAccessMethod.PATIENT_ACCESS_VIDEO
            VideoAccessMethod.EXTERNAL_VIDEO.accessMethod -> VideoAccessMethod.EXTERNAL_VIDEO
            VideoAccessMethod.DEFAULT_PHONE_NUMBER.accessMethod -> VideoAccessMethod.DEFAULT_PHONE_NUMBER
            else -> VideoAccessMethod.DEFAULT
        }
    }

    /**
     * A null source still yields a record, with three empty strings and DEFAULT.
     */
    override fun map(source: DeliveryMethodOptions?): DeliveryMethodInfo {
        return DeliveryMethodInfo(
            type = source?.type ?: "",
            accessMethod = resolveAccessMethod(source?.accessMethod ?: ""),
            videoNotSupportedInstruction = source?.videoNotSupportedInstruction ?: "",
            joinInstructions = source?.joinInstructions ?: ""
        )
    }

    override fun reverse(source: DeliveryMethodInfo?): DeliveryMethodOptions? {
        return null
    }
}
