/*
 * Holds an action's type, access method and extra metadata, all nullable.
 */
package app.model7

data class Action(
    val actionType: String?,
    val accessMethod: String?,
    val metadata: Metadata?
)
