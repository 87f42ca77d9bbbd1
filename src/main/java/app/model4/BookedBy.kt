package app.model4

/** Who booked an appointment, and when. */
data class BookedBy(
    val date: String?,
    val message: String?,
    val partyId: String?,
    val partyType: String?
)
