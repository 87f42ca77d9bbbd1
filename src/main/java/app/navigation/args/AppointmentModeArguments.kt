/*
 * Arguments for an appointment mode screen: delivery methods, icon and text styling, background
 * color, and optional flags defaulting to off.
 */
package app.navigation.args

import app.appointment.DeliveryMethod
import app.appointment.IconStyle

data class AppointmentModeArguments(
    val deliveryMethodList: List<DeliveryMethod>,
    val iconColor: IconStyle,
    val textColorPair: DeliveryIconPair,
    val backgroundColor: Int,
    val isMultiSelect: Boolean = false,
    val isVideoAppointmentsEnabled: Boolean = false,
    val careProviderName: String = ""
)
