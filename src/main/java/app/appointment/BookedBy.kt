/*
 * Records who booked an appointment: date, message, party id and type.
 */
package app.appointment

data class BookedBy(
    private val date: String?,
    private val message: String?,
    private val partyId: String?,
    private val partyType: String?

    )
