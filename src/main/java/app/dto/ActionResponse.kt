/*
 * Gson model of an action reply: type, access method and nested Metadata, each nullable.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class ActionResponse(
    @field:SerializedName("actionType") val actionType: String?,
    @field:SerializedName("accessMethod") val accessMethod: String?,
    @field:SerializedName("metadata") val metadata: Metadata?
)
