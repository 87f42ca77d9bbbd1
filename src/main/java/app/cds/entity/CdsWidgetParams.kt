/*
 * Carries the service identifier and slot type for a widget action.
 */
package app.cds.entity

data class CdsWidgetParams(
    val serviceId: String,
    val gpSlotType: String
)
