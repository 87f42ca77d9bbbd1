package app.model4

import app.mapper3.DateMapper

/**
 * What the patient has chosen and entered in the care booking flow, cached in CacheManager until
 * the booking is made (ResetSearchState saves a new, empty one).
 */
class BookingFormState {
    var selectedService: ProviderService? = null
    var selectedSlot: TimeSlot? = null
    var hold: HeldSlot? = null
    var reference: String? = null
    var referralCode: String? = null
    var payNow: Boolean = false
    var locationName: String? = null
    var notes: String? = null
    var slotCount: Int = 0
    var marketingOptIn: Boolean = false
    var isTermsAccepted: Boolean = false
    var firstName: String? = null
    var lastName: String? = null
    var email: String? = null
    var phone: String? = null
    var postcode: String? = null
    var address: String? = null
    var promoCode: String? = null

    /**
     * The booking's reason as the booking response gave it.
     */
    var bookingReason: String? = null
        private set
    var cardToken: String? = null

    /** The slot's details as SlotInfoFetcher last loaded them (payment, video instructions). */
    var paymentMethod: SlotInfoEntity? = null

    fun setReason(reason: String?) {
        bookingReason = reason
    }

    val reason: String?
        get() = bookingReason

    val termsAccepted: Boolean
        get() = isTermsAccepted

    /**
     * The end of the hold as the server's date text, or null when no slot is held.
     */
    fun heldUntil(): String? = hold?.heldUntil?.let { DateMapper().reverse(it) }
}
