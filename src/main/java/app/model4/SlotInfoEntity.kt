/*
 * Time slot holding raw, formatted and UTC times, an offset and delivery options, where every
 * field is nullable.
 */
package app.model4

data class SlotInfoEntity(
    val slotId: String?,
    val startTime: String?,
    val endTime: String?,
    val formattedHours: String?,
    val formattedStartTime: String?,
    val timeZoneOffset: Int?,
    val utcStartTime: String?,
    val utcEndTime: String?,
    val formattedStartDate: String?,
    val deliveryMethodOptions: DeliveryMethodOptions?
)
