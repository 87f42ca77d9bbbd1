package app.model4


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
    val promoCode: String?
        get() = reference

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
     * The transaction of the payment taken for the held slot (PayUseCase keeps the server's
     * transactionId in phone), sent with the booking; null when nothing was paid.
     */
    fun heldUntil(): String? = phone
}
