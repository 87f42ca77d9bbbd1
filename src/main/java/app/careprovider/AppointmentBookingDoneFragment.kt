/*
 * Shows the confirmation screen for a booked appointment, with its reference, time, mode,
 * location, payment and notes. The SlotPresenter is attached in onStart and detached in onStop,
 * and it answers through SlotView callbacks. showData fills in the appointment, showSlot the saved
 * payment source and showSlotError the feedback link and confirmation state, while showSlotsEmpty
 * launches the in-app review. The appointment stored by showData is shared state:
 * setAppointmentConfirmed writes its cancelled flag, and canJoinVideo and the address callbacks
 * read it. On-site appointments can open an AddressBottomSheet, whose choices come back to this
 * fragment as its listener.
 */
package app.careprovider

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics2.AnalyticsTracker
import analytics2.AnalyticsTracker.EventCategory
import analytics2.AnalyticsTracker.EventName
import androidx.databinding.DataBindingUtil
import app.appointment.AppointmentDetails
import app.appointment.ConsultationType
import app.appointment.DeliveryMethod
import app.appointment.screens.AddressBottomSheet
import app.articles.StringUtils
import app.booking.mvp.SlotPresenter
import app.booking.mvp.SlotView
import app.booking2.DateTextFormatter
import app.config.UserAccount
import app.databinding.PaymentDetailsBinding
import app.model4.AvailabilityStatus
import app.navigation.args.WebViewArguments
import payment.SavedPaymentSource
import app.payment.SnackbarFragment
import app.ui3.SnackbarHelper
import app.ui3.SpanUtils
import app.ui3.ToastUtils
import app.util.AndroidUtils
import app.util.CalendarIntents
import app.util.MapUtils
import app.util.ScreenTracker
import com.rennevo.appointments.widget.DateView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import uk.co.patient.rennevo.R

/**
 * Shows the confirmation of a completed appointment booking
 */

class AppointmentBookingDoneFragment : SnackbarFragment(), SlotView, AddressBottomSheet.AddressDialogListener {

    /**
     * Set by showData and null until then, so canJoinVideo and the address callbacks treat a
     * missing appointment as nothing to do.
     */
    private var appointment: AppointmentDetails? = null
    lateinit var binding: PaymentDetailsBinding
    lateinit var presenter: SlotPresenter
    lateinit var rxRouter: ScreenTracker
    /**
     * Full weekday name followed by 24-hour time in the default locale captured at creation; used
     * together with timeFormat to format the appointment's time range.
     */
    private val dateTimeFormat = SimpleDateFormat("EEEE, HH:mm", Locale.getDefault())
    private val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layout = inflater.inflate(R.layout.fragment_patient_care_booking_done, container, false)
        binding = DataBindingUtil.bind(layout)!!
        setupListeners()
        return layout
    }

    override fun onStart() {
        super.onStart()
        presenter.attach(this)
        // Both requests run after attach, so the presenter has a view to report back to.
        presenter.clearSlots()
        presenter.selectSlot()
    }

    override fun onStop() {
        super.onStop()
        presenter.detach()
    }

    override fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
    }


    override fun hideProgress() {
        binding.progressBar.visibility = View.GONE
    }

    override fun showError(error: String?) {

    }

    override fun showSlot(source: SavedPaymentSource?) {
        // A null source hides the payment section; a Google Pay source shows the comment instead
        // of card details, and any other source is drawn on the payment card.
        if (source != null) {
            binding.setShowPayment(true)
            if (isGooglePay(source)) {
                binding.setShowComment(true)
            } else {
                binding.setShowComment(false)
                binding.paymentCard.setPaymentSource(source)
            }
        } else {
            binding.setShowPayment(false)
        }
    }

    fun setupListeners() {
        presenter.loadSlots()
        // The done button navigates to the appointments screen.
        binding.buttonSubmit.setOnClickListener { v -> onAppointmentsClick(v) }

    }

    override fun showData(appointment: AppointmentDetails?) {
        this.appointment = appointment
        binding.setViewModel(appointment)
        val referenceId = appointment?.referenceId
        bindModeIcon(appointment)
        // Telephone and video appointments show the bare reference; other types show the reference
        // followed by the confirmation text with the reference in bold, e.g. reference R1 becomes
        // "R1 " plus that text, with "R1" bold.
        if (appointment?.appointmentType == ConsultationType.TELEPHONE || appointment?.appointmentType == ConsultationType.VIDEO) {
            binding.appointmentView.text = referenceId
        } else {
            val appointmentId = getString(R.string.text_confirmation_appointment)
            val span = SpannableString("$referenceId $appointmentId")
            SpanUtils.applyBoldSpan(span, span.toString(), referenceId)
            binding.appointmentView.text = span
        }
        binding.appointmentView.movementMethod = LinkMovementMethod.getInstance()
        binding.textLatoBlack.text = formatTimeRange(appointment?.startDate, appointment?.endDate)
        binding.textHeader.setOnClickListener { v -> onMapClick(appointment, v) }
        // The mode is parsed from referralUrl, not from appointmentType; an unrecognised value
        // leaves the title and subtitle as they were.
        val mode = parseDeliveryMode(appointment?.referralUrl)
        if (mode != null) {
            binding.textTitle.text = String.format(getString(R.string.appointment_mode, mode.displayText))
            binding.textSubtitle.visibility = View.VISIBLE
            when (mode) {
                DeliveryMethod.TELEPHONE -> {
                    // A missing summary becomes an empty string before formatting, which gives an
                    // empty number in the description.
                    val telephoneNumber = formatPhone(appointment?.summary ?: "")
                    binding.textSubtitle.text = getString(mode.getTelephoneDescriptionStringId(), telephoneNumber)
                }
                DeliveryMethod.VIDEO -> {
                    // Join instructions appear only when canJoinVideo holds; otherwise the
                    // payment's not-supported text is shown, and an empty string when there is no
                    // payment.
                    val videoInstructions = if (canJoinVideo()) appointment?.payment?.getJoinInstructions() ?: "" else appointment?.payment?.getVideoNotSupportedText() ?: ""
                    binding.textSubtitle.text = videoInstructions
                    binding.textSubtitle.visibility = View.VISIBLE
                }
                else -> {
                    binding.textSubtitle.visibility = View.GONE
                }
            }
        }
        bindDate(appointment?.startDate!!)
        // An online provider triggers a presenter refresh once the screen is filled.
        if (appointment!!.provider == AvailabilityStatus.ONLINE) {
            presenter.refreshSlots()
        }
        showNote(appointment.notes)
    }

    override fun showSlotError(account: UserAccount?) {
        // A null account or any missing nested field gives a null room number and counts the
        // appointment as unconfirmed.
        showFeedbackLink(account?.appointment?.location?.roomNumber)
        setAppointmentConfirmed(account?.appointment?.isPatientConfirmed ?: false)
    }

    private fun showNote(notes: String?) {
        // Null or empty notes leave the actions layout in its existing state.
        if (!TextUtils.isEmpty(notes)) {
            binding.layoutActions.visibility = View.VISIBLE
            binding.textTwo.text = notes
        }
    }

    private fun onAppointmentsClick(v: View?) {
        rxRouter.navigateTo("APPOINTMENTS_SCREEN")
    }

    override fun showSlotsEmpty() {
        // An empty slot result is what prompts the in-app review.
        AndroidUtils.launchInAppReview(activity)
    }

    private fun isGooglePay(source: SavedPaymentSource?): Boolean {
        // Identity comparison is enough because enum constants are singletons; a null source never
        // counts as Google Pay.
        return source?.paymentKind === SavedPaymentSource.PaymentKind.GOOGLE_PAY
    }

    private fun setAppointmentConfirmed(appointmentConfirmed: Boolean) {
        // An unconfirmed result marks the stored appointment as cancelled, which then makes
        // canJoinVideo return false.
        this.appointment?.isCancelled = !appointmentConfirmed
    }

    private fun showFeedbackLink(roomNumber: String?) {
        // The details flag is on only when a room number is present, yet the link text and click
        // handler are set in both cases.
        binding.setShowDetails(StringUtils.hasValue(roomNumber))
        binding.textFive.text = SpanUtils.createIconSpan(context, getString(R.string.text_booking_feedback_url), R.drawable.ic_nhs_referral_link_wrapper)
        binding.textFive.contentDescription = getString(R.string.text_booking_feedback_url_description)
        binding.textFive.setOnClickListener { v -> onFeedbackClick(roomNumber, v) }
    }

    private fun onFeedbackClick(roomNumber: String?, v: View?) {
        AnalyticsTracker.trackEvent(EventCategory.APPOINTMENT_BOOKING_FLOW, EventName.PRODUCT_FEEDBACK)
        // The room number is opened as the web view URL, with an empty string when it is null.
        router.openUrlInSameTask(activity!!, WebViewArguments(roomNumber ?: ""))
    }

    /**
     * Tapping the header adds the booking to the device calendar.
     */
    private fun onMapClick(appointment: AppointmentDetails?, v: View?) {
        CalendarIntents.addBookingToCalendar(appointment, activity)
    }


    private fun bindModeIcon(appointment: AppointmentDetails?) {
        // A null appointment, or any type other than telephone or video, gets the face-to-face
        // icon.
        when (appointment?.appointmentType) {
            ConsultationType.TELEPHONE -> binding.imageDeleteOne.setImageResource(R.drawable.ic_telephone)
            ConsultationType.VIDEO -> binding.imageDeleteOne.setImageResource(R.drawable.ic_video)
            else -> {
                binding.imageDeleteOne.setImageResource(R.drawable.ic_face_to_face_provider)
            }
        }
        bindLocation(appointment)
    }


    private fun bindDate(date: Date) {
        binding.dateView.setDate(date)
        binding.dateView.setType(DateView.DateViewType.GENERAL)
    }

    private fun canJoinVideo(): Boolean {
        // True only when the appointment is not cancelled and its payment reports that video
        // access is available.
        return appointment != null && !appointment!!.isCancelled && (appointment!!.payment != null && appointment!!.payment!!.isVideoAccessAvailable())
    }

    private fun bindLocation(appointment: AppointmentDetails?) {
        binding.textFour.text = appointment?.address ?: ""
        val mode = parseDeliveryMode(appointment?.referralUrl)
        // Only on-site appointments show the card details and icon and make the top layout open
        // the address sheet; for other modes those views keep their layout defaults.
        val isOnSite = mode === DeliveryMethod.ON_SITE
        if (isOnSite) {
            binding.layoutCardDetails.visibility = View.VISIBLE
            binding.imageIcon.visibility = View.VISIBLE
            binding.layoutTop.setOnClickListener { v -> showFeedbackDialog(v) }
        }

    }

    private fun showFeedbackDialog(v: View?) {
        val addressBottomSheet = AddressBottomSheet()
        // This fragment is the listener, so the sheet's choices arrive at onAddressSelected and
        // onAddressConfirmed.
        addressBottomSheet.setDialogListener(this)
        addressBottomSheet.show(fragmentManager!!, AddressBottomSheet::class.java.name)
    }

    private fun formatTimeRange(start: Date?, end: Date?): String {
        return DateTextFormatter.formatSelectedClinicianDate(context, dateTimeFormat, timeFormat, start, end)
    }

    /**
     * Compares the raw string with each method's deliveryMode in turn; null or any string that
     * matches none of the three returns null.
     */
    private fun parseDeliveryMode(deliveryMode: String?): DeliveryMethod? { var mode: DeliveryMethod? = null
        if (deliveryMode == DeliveryMethod.ON_SITE.deliveryMode) {
            mode = DeliveryMethod.ON_SITE
        } else if (deliveryMode == DeliveryMethod.VIDEO.deliveryMode) {
            mode = DeliveryMethod.VIDEO
        } else if (deliveryMode == DeliveryMethod.TELEPHONE.deliveryMode) {
            mode = DeliveryMethod.TELEPHONE
        }
        return mode
    }

    private fun formatPhone(phone: String): String? {
        var formatted = phone
        // A leading 0 becomes the UK prefix, e.g. "0123" gives "+44 (0) 123"; a leading "+44"
        // gains the "(0)", e.g. "+44123" gives "+44 (0) 123"; anything else is returned unchanged.
        if (phone.startsWith("0")) {
            formatted = phone.replaceFirst("0", "+44 (0) ")
        } else if (phone.startsWith("+44")) {
            formatted = phone.replaceFirst("44", "44 (0) ")
        }
        return formatted
    }

    override fun onAddressSelected() {
        try {
            // Maps opens only when both coordinates are set; any exception thrown while launching
            // it shows a no-map snackbar instead.
            if (appointment?.latitude != null && appointment?.longitude != null) {
                MapUtils.openMapsApp(appointment?.clinicianName, context)
            }
        } catch (e: Exception) {
            SnackbarHelper.showNeutral(view, getString(R.string.error_no_map)).show()
        }

    }

    override fun onAddressConfirmed() {
        // Copies the text currently in textThree to the clipboard, then confirms with a white
        // toast at the bottom of the screen.
        AndroidUtils.copyToClipboard(context, binding.textThree.text.toString())
        ToastUtils.showToast(context, getString(R.string.text_address_copied), R.drawable.bg_toast, Color.WHITE, Gravity.BOTTOM)
    }

    companion object AppointmentBookingDoneFactory {
        /**
         * Takes no arguments, so everything shown comes from the presenter's callbacks.
         */
        fun newInstance(): AppointmentBookingDoneFragment {
            return AppointmentBookingDoneFragment()
        }
    }
}
