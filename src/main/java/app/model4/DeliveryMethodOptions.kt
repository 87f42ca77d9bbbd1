package app.model4

/**
 * How a consultation is reached, as the backend sends it: type, access method (a
 * VideoAccessMethod value as text), join instructions, and the text shown when video is not
 * supported. AccessMethodMapper resolves the access method.
 */
class DeliveryMethodOptions(
    val type: String,
    val accessMethod: String,
    val joinInstructions: String,
    val videoNotSupportedInstruction: String
)
