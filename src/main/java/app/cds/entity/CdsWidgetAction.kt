/*
 * Holds one widget action: its type, message text and parameters.
 */
package app.cds.entity

data class CdsWidgetAction(
    val type: String,
    val message: String,
    val params: CdsWidgetParams
)
