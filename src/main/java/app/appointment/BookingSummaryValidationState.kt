/*
 * Tracks which booking-summary checks currently pass and publishes one combined Boolean through
 * LiveData. Each setter stores its flag and then calls refresh, which recomputes the combined
 * result and pushes it to the observers of state.
 */
package app.appointment

data class BookingSummaryValidationState(
    private var isValidTelephoneNumber: Boolean = false,
    private var isValidBookingReason: Boolean = false,
    private var isValidEmail: Boolean = false,
    private var isValidMobileNumber: Boolean = false,
    private var isValidEmailOrMobile: Boolean = false,
    private var isCardExpired: Boolean = false,
    private var isPaymentInProgress: Boolean = false
) {

    /**
     * Declared in the body, so it is left out of the data class's equals, hashCode and copy;
     * setValue must run on the main thread.
     */
    val state = androidx.lifecycle.MutableLiveData<Boolean>()

    /**
     * With all defaults the first published value is false, because every validity flag starts
     * false.
     */
    init {
        state.setValue(isValid)
    }

    /**
     * True only when all five validity checks pass and the card is neither expired nor
     * mid-payment.
     */
    private val isValid get() =
        isValidTelephoneNumber &&
                isValidBookingReason &&
                isValidEmail &&
                isValidMobileNumber &&
                isValidEmailOrMobile &&
                !isCardExpired &&
                !isPaymentInProgress

    fun setCardExpired(isCardExpired: Boolean) {
        this.isCardExpired = isCardExpired
        refresh()
    }

    fun setPaymentInProgress(isPaymentInProgress: Boolean) {
        this.isPaymentInProgress = isPaymentInProgress
        refresh()
    }

    fun setValidBookingReason(isValidBookingReason: Boolean) {
        this.isValidBookingReason = isValidBookingReason
        refresh()
    }

    fun setValidEmail(isValidEmail: Boolean) {
        this.isValidEmail = isValidEmail
        refresh()
    }

    fun setValidEmailOrMobile(isValidEmailOrMobile: Boolean) {
        this.isValidEmailOrMobile = isValidEmailOrMobile
        refresh()
    }

    fun setValidMobileNumber(isValidMobileNumber: Boolean) {
        this.isValidMobileNumber = isValidMobileNumber
        refresh()
    }

    fun setValidTelephoneNumber(isValidTelephoneNumber: Boolean) {
        this.isValidTelephoneNumber = isValidTelephoneNumber
        refresh()
    }

    fun refresh() {
        state.setValue(isValid)
    }
}
