package messages.model

import app.booking.messages.BookingFlags

/**
 * The prescriptions card's state (home PrescriptionSection, via app.home.MedicationsPresenter) and
 * the order-status widget's (WidgetOrderMedicationStatusPresenter / OrderStatusWidget).
 * Constructor order is MedicationsPresenter's positional call; the names are the widget
 * presenter's named arguments (the two agree: id = first medication, status = label,
 * statusId = PrescriptionSummary.status, repeatsAvailable = remaining count).
 * The other readers' names are aliases below.
 */
data class OrderStatusData(
    val id: PrescriptionRequest?,
    val loading: Boolean,
    val optInOutState: BookingFlags?,
    val canViewRepeatPrescriptions: Boolean,
    val status: String,
    val repeatsAvailable: Int,
    val repeat: Boolean,
    val archived: Boolean,
    val statusId: OrderEmptyStateText?,
    val canOrderMedication: Boolean,
    val fullName: String,
    val userInitials: String
) {
    // MedicationsPresenter / PrescriptionsView
    fun getPrescriptionRequest(): PrescriptionRequest? = id
    fun getLabel(): String = status
    fun getRemainingCount(): Int = repeatsAvailable
    fun getSettings(): OrderEmptyStateText? = statusId
    fun isDetailsAvailable(): Boolean = canViewRepeatPrescriptions

    // PrescriptionSection
    fun getLatestOrder(): PrescriptionRequest? = id
    fun getBookingFlags(): BookingFlags? = optInOutState
    fun isRequestEnabled(): Boolean = canOrderMedication
    fun getEmptyState(): OrderEmptyStateText? = statusId
    /** Low confidence: the order is a repeat one (the card then tells the presenter about it). */
    fun isUpdated(): Boolean = repeat
    /** Low confidence: the settings ViewState's loading slot marks the smart-pharmacy upsell. */
    fun isUpsellRequired(): Boolean = loading

    // OrderStatusWidget
    val orderRequest: PrescriptionRequest? get() = id
    val initials: String get() = userInitials
    val userName: String get() = fullName
    val progressSettings: BookingFlags? get() = optInOutState
}
