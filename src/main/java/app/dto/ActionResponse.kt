package app.dto

import cc.c_2

/**
 * All three properties are nullable, so every reader must handle absent values.
 */
data class ActionResponse(
    @field:c_2("actionType") val actionType: String?,
    @field:c_2("accessMethod") val accessMethod: String?,
    @field:c_2("metadata") val metadata: Metadata?
)
