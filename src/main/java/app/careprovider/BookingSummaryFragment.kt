/*
 * Runs the booking summary screen: it shows a BookingConfirmation, collects the contact details,
 * booking reason and payment source, and submits the booking through ContactValidationPresenter.
 * The fragment is the presenter's ContactValidationView, so presenter callbacks such as showData,
 * showContactDetails and showErrorMessage update the binding and a BookingSummaryValidationState
 * whose flags decide whether submission may go ahead. onCreateView must run first: it binds the
 * layout, makes the disposable set, shows a progress dialog and subscribes to RxBus. onStart
 * attaches the view to the presenter and onDetach detaches it. Submission runs from
 * onSubmitContact through submitBooking to submitPayment, and payment and 3-D Secure outcomes come
 * back as RxBus events or through onActivityResult.
 */
package app.careprovider

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import app.appointment.BookingConfirmation
import app.appointment.BookingSummaryValidationState
import app.appointment.BookingTitle
import app.appointment.DeliveryMethod
import app.appointment.IconStyle
import app.appointment2.AppointmentViewModel
import app.articles.RxBus
import app.booking.mvp.ContactValidationPresenter
import app.booking.mvp.ContactValidationView
import app.databinding.PaymentCardBinding3
import app.event.DescriptionHolder
import app.home.feed.NavigationEvent
import app.event.PaymentMethodChoice
import app.event.ActivityResultEvent
import app.model4.AvailabilityStatus
import app.model4.RequirementLevel
import app.payment.PaymentFragment
import app.payment3.PaymentMethodOption
import app.payment4.CardErrorType
import app.navigation.args.WebViewArguments
import app.ui3.SnackbarHelper
import app.ui3.SpanUtils
import app.util.AndroidUtils
import app.util.DialogHelper
import app.util.ScreenTracker
import analytics2.AnalyticsTracker
import com.rennevo.payment.activity.PaymentActivity
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import io.reactivex.rxjava3.functions.Consumer
import payment.SavedPaymentSource
import uk.co.patient.rennevo.R

class BookingSummaryFragment : PaymentFragment(), ContactValidationView {

    @Inject
    lateinit var rxBus: RxBus

    @Inject
    lateinit var presenter: ContactValidationPresenter

    @Inject
    lateinit var router: ScreenTracker

    /**
     * Set only in showData. The bodyText and noteText click handlers, openProviderScreen and the
     * NavigationEvent branch read it without an initialisation check, so they rely on showData
     * having run.
     */
    private lateinit var bookingSummaryModel: BookingConfirmation
    /**
     * Holds the single RxBus subscription. It is replaced on each onCreateView and cleared in
     * onDetach and after a NavigationEvent is handled.
     */
    lateinit var compositeDisposable: CompositeDisposable
    lateinit var binding: PaymentCardBinding3
    /**
     * Shown when the view is created and from showRetry. showEmpty dismisses it, and onDestroy
     * calls showEmpty.
     */
    private var loadingDialog: AlertDialog? = null

    /**
     * Activity-scoped view model, made on first use by requireRenriZaViewModel. Click handlers set
     * its reviewed and available flags before navigating away.
     */
    private lateinit var renriZaViewModel: AppointmentViewModel
    /**
     * Gathers the per-field validity flags. showData binds its state to the layout, and
     * onSubmitContact reads state after refresh to decide whether to submit.
     */
    private val validationState = BookingSummaryValidationState()
    /**
     * Payment source picked by the presenter callbacks or by the Google Pay path. While it is
     * null, submitBooking skips payment and calls presenter.showEmailError with the reason text.
     */
    private var paymentSource: SavedPaymentSource? = null
    /**
     * Set true by a request 102 OK result or by a selected PaymentMethodOption. In submitPayment,
     * a true value sends a card source to presenter.showContact and a false value sends it to
     * presenter.showHomeError.
     */
    private var paymentCompleted = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_booking_summary, container, false)
        binding = DataBindingUtil.bind(view)!!
        binding.setLifecycleOwner(this)
        // Clears a set left by an earlier view of this fragment before replacing it, so the old
        // RxBus subscription stops delivering events before subscribeToEvents adds a new one.
        if (::compositeDisposable.isInitialized) compositeDisposable.clear()
        compositeDisposable = CompositeDisposable()
        // The dialog stays up until the presenter calls showEmpty.
        loadingDialog = DialogHelper.createProgressDialog(context!!)
        loadingDialog?.show()
        requireRenriZaViewModel()
        subscribeToEvents()
        binding.hintText.setOnClickListener {
            AnalyticsTracker.trackEvent(AnalyticsTracker.EventCategory.APPOINTMENT_BOOKING_FLOW, AnalyticsTracker.EventName.LINK_TO_GP)
            presenter.showAddress(rxBus, "SERVICES")
        }
        binding.bodyText.setOnClickListener {
            AnalyticsTracker.trackEvent(AnalyticsTracker.EventCategory.APPOINTMENT_BOOKING_FLOW, AnalyticsTracker.EventName.EDIT_LOCATION)
            // A cancellable booking goes to the provider selection screen, and any other booking
            // goes to the care provider screen. In both cases reviewed is set true first.
            val route = if (bookingSummaryModel.cancellable) "PATIENT_CARE_SELECT_PROVIDER_SCREEN" else "PATIENT_CARE_CARE_PROVIDER_SCREEN"
            requireRenriZaViewModel().reviewed = true
            presenter.showAddress(rxBus, route)
        }
        binding.noteText.setOnClickListener {
            AnalyticsTracker.trackEvent(AnalyticsTracker.EventCategory.APPOINTMENT_BOOKING_FLOW, AnalyticsTracker.EventName.EDIT_APPOINTMENT_TYPE)
            val route = if (bookingSummaryModel.cancellable) "CAREPROVIDER_DETAIL_SCREEN" else "SELECT_APPOINTMENT_SCREEN"
            // Unlike the slot edit below, this also sets available to true before navigating.
            requireRenriZaViewModel().reviewed = false
            requireRenriZaViewModel().available = true
            presenter.showAddress(rxBus, route)
        }
        // Starts with the primary flag off and wires secondaryButton to onSubmitContact.
        hideTerms()
        binding.titleText.setOnClickListener {
            AnalyticsTracker.trackEvent(AnalyticsTracker.EventCategory.APPOINTMENT_BOOKING_FLOW, AnalyticsTracker.EventName.EDIT_SLOT)
            // The summary model may not be bound yet when the slot is edited
            val route = if (::bookingSummaryModel.isInitialized && bookingSummaryModel.cancellable) "CAREPROVIDER_DETAIL_SCREEN" else "SELECT_APPOINTMENT_SCREEN"
            requireRenriZaViewModel().reviewed = false
            presenter.showAddress(rxBus, route)
        }
        binding.subtitleText.setOnClickListener {
            AnalyticsTracker.trackEvent(AnalyticsTracker.EventCategory.APPOINTMENT_BOOKING_FLOW, AnalyticsTracker.EventName.EDIT_PAYMENT)
            val intent = Intent(context!!, PaymentActivity::class.java)
            intent.putExtra("START_SCREEN_KEY", "Select Payment")
            requireRenriZaViewModel().reviewed = false
            // Request code 102 is the one onActivityResult acts on. An OK result there marks the
            // payment as completed.
            startActivityForResult(intent, 102)
        }
        addTextWatchers()
        presenter.clearHomeError()
        return view
    }

    /**
     * The telephone flag becomes false on both branches. Only the error text differs: true shows
     * the required message, and false shows the invalid-number message.
     */
    override fun setSubmitEnabled(enabled: Boolean) {
        validationState.setValidTelephoneNumber(false)
        if (enabled) {
            binding.nameField.setError(R.string.telephone_is_required)
        } else {
            binding.nameField.setError(R.string.telephone_invalid_error)
        }
    }

    override fun showEmpty() {
        // Dismisses only while the dialog is showing, so calls made once it is hidden, including
        // the one from onDestroy, do nothing.
        loadingDialog?.takeIf { it.isShowing }?.dismiss()
    }

    override fun showRetry() {
        loadingDialog?.show()
    }

    override fun showSuccess() {
        // Navigates to the booking-done route and then calls navigateBack, in that order.
        router.navigateTo("PATIENT_CARE_BOOKING_DONE")
        router.navigateBack()
    }

    override fun hideContinue() {
        router.exit()
    }

    /**
     * Puts the same error on both the email field and the mobile field, because either one
     * satisfies the rule. The flag stays false until showEmailVerified or hideMobileError sets it
     * true.
     */
    override fun showEmailRequired() {
        validationState.setValidEmailOrMobile(false)
        binding.cvvField.setError(getString(R.string.email_or_mobile_mandatory_error))
        binding.postcodeField.setError(getString(R.string.email_or_mobile_mandatory_error))
    }

    override fun showEmailError() {
        binding.cvvField.setError(getString(R.string.email_already_in_use_error))
    }

    override fun showLoading() {
        binding.loadingBar.setVisibility(View.VISIBLE)
    }

    override fun hideLoading() {
        binding.loadingBar.setVisibility(View.GONE)
    }

    override fun hideEmailError() {
        binding.cvvField.setError(null)
    }

    fun resubmitBooking() {
        // Passes the trimmed reason text to the presenter.
        presenter.showHomeError(binding.expiryField.trimText())
    }

    override fun hideTerms() {
        // Turns the primary flag off and makes secondaryButton submit the contact details.
        // showTerms does the reverse and wires primaryButton to startPayment.
        binding.setPrimaryFlag(false)
        binding.secondaryButton.setOnClickListener {
            onSubmitContact()
        }
    }

    override fun showTerms() {
        binding.setPrimaryFlag(true)
        binding.primaryButton.setOnClickListener {
            startPayment()
        }
    }

    override fun enableContinue() {
        // Marks the telephone valid and clears its error, then hands the telephone text to
        // presenter.showInvalidEmail.
        validationState.setValidTelephoneNumber(true)
        binding.nameField.setError(null)
        presenter.showInvalidEmail(binding.nameField.text.toString())
    }

    override fun showInvalidCharacters(message: String?) {
        // Appends the message from the presenter to the disallowed-characters text and marks the
        // reason invalid.
        binding.expiryField.setError(getString(R.string.text_error_disallowed_chars) + message)
        validationState.setValidBookingReason(false)
    }

    /**
     * A Required reason gets the error and is marked invalid. Optional and NotRequired clear the
     * error and mark the reason valid.
     */
    override fun showReasonRequired() {
        if (bookingSummaryModel.reasonRequirement == RequirementLevel.Required) {
            binding.expiryField.setError(resources.getString(R.string.booking_reason_error))
            validationState.setValidBookingReason(false)
        } else {
            binding.expiryField.setError(null)
            validationState.setValidBookingReason(true)
        }
    }

    override fun showInvalidInput() {
        validationState.setValidBookingReason(true)
    }

    override fun clearFields() {
        // checkGooglePayAvailability comes from PaymentFragment and takes two callbacks. The first
        // switches the layout to the Google Pay card message and records a Google Pay source. The
        // second hides the tertiary section and sets the receipt text to the online string.
        checkGooglePayAvailability({
            binding.setTertiaryFlag(true)
            binding.setPrimaryFlag(false)
            binding.setSecondaryFlag(true)
            binding.cardMessageBinding.setVisible(true)
            // Only the kind is set, and every other field is null. isGooglePay checks the kind
            // alone, so submitPayment will launch Google Pay for this source.
            paymentSource = SavedPaymentSource(null, null, null, null, null, SavedPaymentSource.PaymentKind.GOOGLE_PAY)
            presenter.clearContact(paymentSource)
        }, {
            binding.setTertiaryFlag(false)
            binding.receiptText.setText(getString(R.string.online))
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 102: payment method edited from the summary screen
        if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
            paymentCompleted = true
            presenter.clearEmailError()
        }
    }

    override fun showMobileVerified() {
        // Puts the invalid-mobile error on postcodeField and marks the mobile number invalid.
        binding.postcodeField.setError(getString(R.string.invalid_mobile_error))
        validationState.setValidMobileNumber(false)
    }

    override fun showEmailSent() {
        // Puts the invalid-email error on cvvField and marks the email invalid.
        binding.cvvField.setError(getString(R.string.invalid_email_error))
        validationState.setValidEmail(false)
    }

    override fun showEmailVerified() {
        binding.cvvField.setError(null)
        // Setting emailOrMobile true here undoes the flag set by showEmailRequired.
        validationState.setValidEmail(true)
        validationState.setValidEmailOrMobile(true)
    }

    override fun onDetach() {
        super.onDetach()
        presenter.detachView()
        // compositeDisposable is lateinit, so this expects onCreateView to have run.
        compositeDisposable.clear()
    }

    override fun showContactDetails(emailCardSource: SavedPaymentSource?) {
        // A null source is ignored. Otherwise this does the same as showPhoneDetails.
        if (emailCardSource != null) {
            paymentSource = emailCardSource
            presenter.clearContact(paymentSource)
            binding.setTertiaryFlag(true)
            // Google Pay shows the card message. A card source is drawn in cardView, and its
            // active value is applied through applyPaymentSource.
            if (isGooglePay(emailCardSource)) {
                binding.setSecondaryFlag(true)
                binding.cardMessageBinding.setVisible(true)
            } else {
                binding.setSecondaryFlag(false)
                binding.cardMessageBinding.setVisible(false)
                binding.cardView.setPaymentSource(emailCardSource)
                applyPaymentSource(emailCardSource)
            }
        }
    }

    override fun showAddressLine(clientSecretKey: String, stripeId: String) {
        // Passes the client secret and id to handleNextAction, which PaymentFragment provides.
        handleNextAction(clientSecretKey, stripeId)
    }

    override fun showPhoneDetails(defaultPayment: SavedPaymentSource) {
        paymentSource = defaultPayment
        presenter.clearContact(paymentSource)
        binding.setTertiaryFlag(true)
        if (isGooglePay(defaultPayment)) {
            binding.setSecondaryFlag(true)
            binding.cardMessageBinding.setVisible(true)
        } else {
            binding.setSecondaryFlag(false)
            binding.cardMessageBinding.setVisible(false)
            binding.cardView.setPaymentSource(defaultPayment)
            applyPaymentSource(defaultPayment)
        }
    }

    override fun hideMobileError() {
        binding.postcodeField.setError(null)
        validationState.setValidMobileNumber(true)
        validationState.setValidEmailOrMobile(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses the progress dialog so it does not outlive the fragment.
        showEmpty()
    }

    override fun onStart() {
        super.onStart()
        // Presenter callbacks reach this view from here until onDetach detaches it.
        presenter.attachView(this)
    }

    override fun showErrorMessage(message: String?) {
        // Clears the payment-in-progress flag that submitBooking set. The tap-to-submit listener
        // is restored only once showData has bound a model, because a bus error can arrive
        // earlier.
        validationState.setPaymentInProgress(false)
        if (::bookingSummaryModel.isInitialized) bindPaymentEditClick()
        // The message is matched against the response text of four CardErrorType values. Anything
        // else, including null, gets the generic care error.
        when (message) {
            CardErrorType.IN_CORRECT_DETAILS.errorMessageResponse -> {
                val errorMessage = context!!.getString(R.string.error_book_appointment_incorrect_details)
                showErrorSnackbar(errorMessage)
            }
            CardErrorType.USE_ANOTHER_CARD.errorMessageResponse -> {
                val errorMessage = context!!.getString(R.string.error_book_appointment_use_another_card)
                showErrorSnackbar(errorMessage)
            }
            CardErrorType.CONTACT_ISSUER.errorMessageResponse -> {
                val errorMessage = context!!.getString(R.string.error_book_appointment_contact_issuer)
                showErrorSnackbar(errorMessage)
            }
            CardErrorType.THREED_S_FAILURE_ERROR.errorMessageResponse -> {
                val errorMessage = getString(R.string.three_d_secure_failure_message)
                showErrorSnackbar(errorMessage)
            }
            else -> {
                val errorMessage = context!!.getString(R.string.patient_care_error)
                showErrorSnackbar(errorMessage)
            }
        }
    }

    override fun hideRetry() {
        // Shows the slot-expired message with an empty title. Pressing OK calls
        // presenter.hideContactErrors.
        DialogHelper.showConfirm(
            context!!,
            "",
            getString(R.string.error_book_appointment_slot_expired),
            getString(R.string.text_ok)
        ) { presenter.hideContactErrors() }
    }

    override fun showData(model: BookingConfirmation?) {
        // A null model throws here. Binding, view setup and validation below all assume that this
        // assignment happened.
        bookingSummaryModel = model!!
        binding.setLiveFlag(validationState.state)
        binding.setPaymentModel(bookingSummaryModel)
        binding.setTertiaryFlag(false)
        val securityText = binding.taxText
        securityText.setText(resources.getString(R.string.text_duration, model.practiceName))
        binding.setQuaternaryFlag(model.priced)
        // secondGroup is visible only for ON_SITE bookings, and noteText only when the booking is
        // confirmed.
        binding.secondGroup.setVisibility(if (model.deliveryMethod == DeliveryMethod.ON_SITE) View.VISIBLE else View.GONE)
        binding.noteText.setVisibility(if (model.confirmed) View.VISIBLE else View.GONE)
        bindServiceLink()
        setupTermsText(model.paid)
        // For a free offline booking, the current email and mobile are sent for validation at
        // once.
        validateIfRequired()
        submitTelephone()
        // A required reason left empty stays invalid, but its error waits until the user goes on.
        if (model.reasonRequirement != RequirementLevel.Required || binding.expiryField.trimText().isNotEmpty()) submitReason()
        model.deliveryMethod?.let {
            binding.footerLabel.setText(getString(R.string.appointment_mode, it.displayText))
            updateAppointmentMode()
        }
        binding.labelText.setOnClickListener { openProviderScreen() }
        if (bookingSummaryModel.online) {
            // For online bookings, each edit of the telephone field sends the trimmed number for
            // validation.
            binding.nameField.addTextWatcher(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    presenter.validateHomePhone(binding.nameField.text.trim().toString())
                }

                override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
            })
            if (!bookingSummaryModel.locale.isNullOrEmpty()) {
                // setText fires the watcher just added, so a prefilled value is validated straight
                // away.
                binding.nameField.setText(bookingSummaryModel.locale)
            }
        }
        bookingSummaryModel.deliveryMethod?.let {
            binding.iconImage.setImageDrawable(context!!.getDrawable(it.getIconId(IconStyle.PrimaryColorIcon)))
        }
        updateReasonView(bookingSummaryModel.reasonRequirement)
        bindPaymentEditClick()
        // An offline booking asks for no telephone, so that flag is forced valid. A NotRequired
        // reason is forced valid the same way.
        if (!bookingSummaryModel.online) {
            validationState.setValidTelephoneNumber(true)
        }
        if (bookingSummaryModel.reasonRequirement == RequirementLevel.NotRequired) {
            validationState.setValidBookingReason(true)
        }
        // free must be non-null. A free offline booking returns here, which leaves the email and
        // mobile flags to the presenter's validation. A free online booking and any paid booking
        // get emailOrMobile set true, and then email and mobile are also set true.
        if (bookingSummaryModel.free!!) {
            if (!bookingSummaryModel.online) {
                return
            } else {
                validationState.setValidEmailOrMobile(true)
            }
        } else {
            validationState.setValidEmailOrMobile(true)
        }
        validationState.setValidEmail(true)
        validationState.setValidMobileNumber(true)
    }

    fun onSubmitContact() {
        // Only a state value of exactly true submits, so null or false goes to the error branch.
        validationState.refresh()
        if (validationState.state.value == true) {
            submitBooking()
        } else {
            showErrorSnackbar(getString(R.string.error_incorrect_details))
            // The failure path restores the tap listener and runs reason validation, so any
            // deferred reason error is shown now.
            bindPaymentEditClick()
            submitReason()
        }
    }

    fun submitBooking() {
        // Marks the payment as in progress before branching. showErrorMessage and a 3-D Secure
        // failure clear the flag again.
        validationState.setPaymentInProgress(true)
        val source = paymentSource
        if (source != null) {
            submitPayment(source)
        } else {
            // Passes the raw reason text here, not the trimmed form that the other paths use.
            presenter.showEmailError(binding.expiryField.getText())
        }
    }

    private fun requireRenriZaViewModel(): AppointmentViewModel {
        if (!::renriZaViewModel.isInitialized) {
            // Scoped to the activity through PaymentFragment's viewModelFactory, so other
            // fragments in the same activity get the same instance.
            renriZaViewModel = ViewModelProviders.of(activity!!, viewModelFactory).get(AppointmentViewModel::class.java)
        }
        return renriZaViewModel
    }

    private fun validateIfRequired() {
        if (bookingSummaryModel.free!!) {
            if (!bookingSummaryModel.online) {
                submitContactDetails()
            }
        }
    }

    private fun openProviderScreen() {
        val route = if (bookingSummaryModel.cancellable) "PATIENT_CARE_SELECT_PROVIDER_SCREEN" else "PATIENT_CARE_CARE_PROVIDER_SCREEN"
        requireRenriZaViewModel().reviewed = true
        presenter.showAddress(rxBus, route)
    }

    /**
     * Optional and Required show the reason group with a matching title and attach a watcher. Any
     * other level hides the group.
     */
    private fun updateReasonView(pageReason: RequirementLevel) {
        when (pageReason) {
            RequirementLevel.Optional -> {
                binding.bottomHint.setText(resources.getString(R.string.booking_reason_title_optional))
                binding.firstGroup.setVisibility(View.VISIBLE)
                addReasonWatcher(pageReason)
            }
            RequirementLevel.Required -> {
                binding.bottomHint.setText(resources.getString(R.string.booking_reason_title_Required))
                binding.firstGroup.setVisibility(View.VISIBLE)
                addReasonWatcher(pageReason)
            }
            else -> binding.firstGroup.setVisibility(View.GONE)
        }
    }

    private fun bindServiceLink() {
        // Sends the label's own text as the link title via openUrlEvent.
        binding.bottomLabel.setOnClickListener { openUrlEvent(binding.bottomLabel.getText().toString()) }
    }

    private fun submitTelephone() {
        if (bookingSummaryModel.online) {
            // Passes the untrimmed field text, whereas the text watcher in showData trims it.
            presenter.validateHomePhone(binding.nameField.text)
        }
    }

    private fun submitReason() {
        // The reason, unless not required, is validated at bind time and again when going on fails.
        if (bookingSummaryModel.reasonRequirement != RequirementLevel.NotRequired) {
            val reason = binding.expiryField.trimText()
            presenter.showDetails(reason, bookingSummaryModel.reasonRequirement)
        }
    }

    /**
     * Builds the consent line in this order: the description, then the bold clickable terms label
     * with an icon, then, for ONLINE payment, " and " with a bold clickable cancellation policy
     * and an icon, then " .". For example, when isPrice is false and the payment is not online,
     * the line is the agree text, the terms link, the icon and " .".
     */
    private fun setupTermsText(isPrice: Boolean) {
        val descriptionText: String =
            if (isPrice) {
                getString(R.string.booking_summary_service_description_msg)
            } else {
                getString(R.string.booking_summary_I_agree_to)
            }
        val termsLabel = getString(R.string.booking_summary_additional_services_terms_of_use)
        val additionalServicesRules = getString(R.string.cancellation_policy)
        val clickAbleLink = getString(R.string.service_suitable)
        val spannableStringBuilder = SpannableStringBuilder()
        val spanDescription = SpannableString(descriptionText)
        val spanTerms = SpannableString(termsLabel)
        val spanServiceRules = SpannableString(additionalServicesRules)
        if (isPrice) {
            // For priced bookings, the service_suitable text is passed as the part of the
            // description to make bold and clickable, and a tap sends it on as a link title.
            SpanUtils.applyBoldSpan(spanDescription, spanDescription.toString(), clickAbleLink)
            SpanUtils.applyClickSpan(spanDescription, spanDescription.toString(), clickAbleLink, ContextCompat.getColor(context!!, R.color.link_color)) { openUrlEvent(clickAbleLink) }
        }
        spannableStringBuilder.append(spanDescription)
        SpanUtils.applyBoldSpan(spanTerms, spanTerms.toString(), termsLabel)
        SpanUtils.applyClickSpan(
            spanTerms,
            spanTerms.toString(),
            termsLabel,
            ContextCompat.getColor(context!!, R.color.link_color)
        ) { openWebLink(getString(R.string.booking_summary_t_and_c_link), getString(R.string.terms_and_condition_browser_title)) }
        spannableStringBuilder.append(spanTerms)
        spannableStringBuilder.append(
            SpanUtils.createIconSpan(
                activity,
                getString(R.string.text_spannable_icon),
                R.drawable.ic_nhs_referral_link_wrapper
            )
        )
        if (isOnlineBooking()) {
            spannableStringBuilder.append(" and ")
            SpanUtils.applyBoldSpan(spanServiceRules, spanServiceRules.toString(), additionalServicesRules)
            SpanUtils.applyClickSpan(spanServiceRules, spanServiceRules.toString(), additionalServicesRules, ContextCompat.getColor(context!!, R.color.link_color)) { openWebLink(getString(R.string.url_cancel_policy), additionalServicesRules) }
            spannableStringBuilder.append(spanServiceRules)
            spannableStringBuilder.append(
                SpanUtils.createIconSpan(
                    activity,
                    getString(R.string.text_spannable_icon),
                    R.drawable.ic_nhs_referral_link_wrapper
                )
            )
        }
        spannableStringBuilder.append(" .")
        // Click spans receive taps only with LinkMovementMethod set. A highlight colour of 0
        // removes the tap highlight.
        binding.helpText.movementMethod = LinkMovementMethod.getInstance()
        binding.helpText.text = spannableStringBuilder
        binding.helpText.highlightColor = 0
    }

    private fun updateAppointmentMode() {
        binding.footerValue.setVisibility(View.VISIBLE)
        // TELEPHONE shows its description string. VIDEO shows join instructions when isRenriZaFlow
        // is true and the not-supported text otherwise. Every other method hides the value.
        when (bookingSummaryModel.deliveryMethod) {
            DeliveryMethod.TELEPHONE -> binding.footerValue.setText(getString(DeliveryMethod.TELEPHONE.getTelephoneDescriptionStringId(true)))
            DeliveryMethod.VIDEO -> {
                val label = if (isRenriZaFlow()) {
                    bookingSummaryModel.slotInfoModel.getJoinInstructions()
                } else {
                    bookingSummaryModel.slotInfoModel.getVideoNotSupportedText()
                }
                binding.footerValue.text = label
                binding.footerValue.setVisibility(View.VISIBLE)
            }
            else -> binding.footerValue.setVisibility(View.GONE)
        }
    }

    private fun showErrorSnackbar(errorMessage: String) {
        SnackbarHelper.showError(view, errorMessage).show()
    }

    private fun startPayment() {
        // Uses request code 101, the code on the payment button path.
        startActivityForResult(Intent(context!!, PaymentActivity::class.java), 101)
    }

    private fun applyPaymentSource(paymentSource: SavedPaymentSource) {
        // A null active value counts as false for the expiry flag, and the card view's loading
        // state is set only when active is non-null.
        validationState.setCardExpired(paymentSource.active ?: false)
        paymentSource.active?.let {
            binding.cardView.setLoading(it)
        }
    }

    private fun submitPayment(paymentSource: SavedPaymentSource) {
        if (isGooglePay(paymentSource)) {
            // The Google Pay amount is parsed from clinicName. A null parse result throws here.
            val amount = AndroidUtils.parseCurrency(bookingSummaryModel.clinicName)!!
            launchGooglePay(amount)
        } else if (paymentCompleted) {
            presenter.showContact(paymentSource, binding.expiryField.trimText())
        } else {
            presenter.showHomeError(binding.expiryField.trimText())
        }
    }

    private fun isGooglePay(paymentSource: SavedPaymentSource?): Boolean {
        // Identity comparison on an enum constant gives the same result as equality.
        return paymentSource?.paymentKind === SavedPaymentSource.PaymentKind.GOOGLE_PAY
    }

    private fun addTextWatchers() {
        // One watcher is shared by the email and mobile fields, so any edit of either field
        // revalidates both values together.
        val textWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                submitContactDetails()
            }
        }

        binding.cvvField.addTextWatcher(textWatcher)
        binding.postcodeField.addTextWatcher(textWatcher)
    }

    private fun submitContactDetails() {
        // Both values are trimmed before the presenter decides whether either is valid.
        val email = binding.cvvField.text.trim().toString()
        val mobile = binding.postcodeField.text.trim().toString()
        presenter.validateEmail(email, mobile)
    }

    private fun subscribeToEvents() {
        // Every RxBus event reaches this consumer and is handled by its type. After an error the
        // stream ends, as RxJava subscriptions do, and the error consumer shows the throwable's
        // message.
        compositeDisposable.add(rxBus.toObservable().subscribe(
            object : Consumer<Any> {
                override fun accept(event: Any) {
                    // Only the summary in front takes a step's event.
                    if (event is NavigationEvent && isResumed) {
                        AndroidUtils.hideKeyboard(context, binding.getRoot())
                        val route = if (bookingSummaryModel.cancellable) "CAREPROVIDER_DETAIL_SCREEN" else "SELECT_APPOINTMENT_SCREEN"
                        presenter.showAddress(rxBus, route)
                        // Clearing here ends this subscription, so the fragment takes no more bus
                        // events until onCreateView subscribes again.
                        compositeDisposable.clear()
                    }
                    if (event is PaymentMethodOption) {
                        // A selected option marks the payment as completed. Otherwise the
                        // presenter gets the option's reference and source.
                        if (event.selected) {
                            paymentCompleted = true
                            presenter.clearMobileError()
                        } else {
                            presenter.showPhone(event.reference, event.paymentSource)
                        }
                    }
                    if (event is PaymentMethodChoice) {
                        // A saved choice only restores the tap listener and returns from accept.
                        // Otherwise the method is confirmed: the token goes to
                        // presenter.showMobileError, and a failure shows the try-again error.
                        if (event.isSaved()) {
                            bindPaymentEditClick()
                            return
                        } else {
                            confirmPayment(event.getPaymentMethod()!!, { token -> presenter.showMobileError(token) }, { showErrorMessage(getString(R.string.error_action_try_again)) })
                        }
                    }
                    if (event is ActivityResultEvent) {
                        // On 3-D Secure success the booking is resubmitted with the reason text.
                        // On failure the in-progress flag is cleared. Both callbacks act on the UI
                        // only while the fragment is user-visible.
                        handle3DSecureResult(
                            event.getResultCode(), event.getData(), {
                                if (getUserVisibleHint()) {
                                    presenter.showEmailError(binding.expiryField.getText())
                                }
                            },
                            {
                                validationState.setPaymentInProgress(false)
                                if (getUserVisibleHint()) {
                                    showErrorMessage(getString(R.string.three_d_secure_failure_message))
                                }
                            }
                        )
                    }
                }
            },
            object : Consumer<Throwable> {
                override fun accept(t: Throwable) {
                    showErrorMessage(t.message)
                }
            }
        ))
    }

    private fun bindPaymentEditClick() {
        // Callers are showData, showErrorMessage once a model exists, the failed path in
        // onSubmitContact and a saved PaymentMethodChoice.
        binding.cardMessageBinding.container.setOnClickListener {
            // The listener is removed before submitting, so repeated taps cannot start a second
            // submission. bindBookingSummary, a saved PaymentMethodChoice event and a failed
            // attempt put it back.
            clearPaymentEditClick()
            onSubmitContact()
        }
    }

    private fun clearPaymentEditClick() {
        binding.cardMessageBinding.container.setOnClickListener(null)
    }

    private fun openUrlEvent(linkTitle: String) {
        // Puts a DescriptionHolder with the summary title and the given text on the bus. No branch
        // in subscribeToEvents here matches that type.
        rxBus.send(DescriptionHolder(BookingTitle.BookingSummaryTitle(), linkTitle))
    }

    private fun openWebLink(url: String?, title: String?) {
        // A null url or title becomes an empty string before the custom tab opens.
        getCustomTabsLauncher().openUrlInSameTask(activity!!, WebViewArguments(url ?: "", title ?: ""))
    }

    private fun addReasonWatcher(pageReason: RequirementLevel) {
        // pageReason is captured when the watcher is added, and every edit sends the trimmed text
        // with that level.
        binding.expiryField.addTextWatcher(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                val locale = binding.expiryField.text.toString()
                presenter.showDetails(locale.trim().toString(), pageReason)
            }

            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    private fun isOnlineBooking(): Boolean {
        // Uses the model's paymentType, not the online field that the telephone logic reads.
        return bookingSummaryModel.paymentType == AvailabilityStatus.ONLINE
    }

    /**
     * The result comes only from slotInfoModel.isVideoAccessAvailable on the bound model.
     */
    private fun isRenriZaFlow(): Boolean {
        // This reads renriZaViewModel directly, so it needs requireRenriZaViewModel to
        // have run first, which onCreateView does.
        return bookingSummaryModel.slotInfoModel.isVideoAccessAvailable()
    }

    companion object {
        /**
         * Takes no arguments. The screen's data arrives later from the presenter through showData.
         */
        fun newInstance(): BookingSummaryFragment {
            return BookingSummaryFragment()
        }
    }
}
