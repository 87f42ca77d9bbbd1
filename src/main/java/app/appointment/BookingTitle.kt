/*
 * Gives each booking screen a fixed English heading, one subclass per screen.
 */
package app.appointment

sealed class BookingTitle {
    abstract val title: String
    class BookingSummaryTitle: BookingTitle() {
        override val title = "Booking Summary"
    }
    class CareProviderTitle: BookingTitle() {
        override val title = "Care Provider"
    }
}
