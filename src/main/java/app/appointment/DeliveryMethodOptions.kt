/*
 * Holds how a slot is delivered: its type, video access method and instruction texts.
 */
package app.appointment

class DeliveryMethodOptions(
        val type: String,
        val accessMethod: VideoAccessMethod?,
        val joinInstructions: String,
        val videoNotSupportedInstruction: String)
