package app.model4

/** Who cancelled an appointment, and when. */
data class CancelledBy(
    val date: String?,
    val message: String?,
    val partyId: String?,
    val partyType: String?
)
