/*
 * Holds nullable text for join instructions, a reason and a video-not-supported instruction.
 */
package app.model7

data class Metadata(
    val joinInstructions: String?,
    val reason: String?,
    val videoNotSupportedInstruction: String?
)
