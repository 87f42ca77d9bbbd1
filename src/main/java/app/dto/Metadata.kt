package app.dto

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName label matches its property name; any field may be null.
 */
data class Metadata(
    @field:SerializedName("joinInstructions") val joinInstructions: String?,
    @field:SerializedName("videoNotSupportedInstruction") val videoNotSupportedInstruction: String?,
    @field:SerializedName("reason") val reason: String?
)
