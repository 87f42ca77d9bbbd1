/*
 * Holds an optional date, message and cancelling party id and type.
 */
package app.appointment

data class CancelledBy (
    val date: String?,
    val message: String?,
    val partyId: String?,
    val partyType: String?
)
