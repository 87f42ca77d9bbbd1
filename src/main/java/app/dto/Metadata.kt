package app.dto

import cc.c_2

/**
 * Each c_2 label matches its property name; any field may be null.
 */
data class Metadata(
    @field:c_2("joinInstructions") val joinInstructions: String?,
    @field:c_2("videoNotSupportedInstruction") val videoNotSupportedInstruction: String?,
    @field:c_2("reason") val reason: String?
)
