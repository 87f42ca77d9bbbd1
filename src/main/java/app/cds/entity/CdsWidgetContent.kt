/*
 * Groups widget content text, its format label and attached actions.
 */
package app.cds.entity

data class CdsWidgetContent(
    val content: String,
    val format: String,
    val actions: List<CdsWidgetAction>
)
