package app.alvonia.ui

import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.config.SupportLink
import app.databinding.AppointmentDetailBinding2
import app.di.providers2.PharmacyNominationViewModel
import app.navigation.args.WebViewArguments
import app.payment.ErrorBottomSheetFragment
import app.pharmacy2.PharmacyDialogFlag
import app.pharmacy2.PharmacyStateType
import app.resource.Resource
import app.resource.ResourceState
import app.ui3.SpanUtils
import app.util.CustomTabsLauncher
import app.util.ScreenTracker
import analytics2.AnalyticsTracker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.rennevo.alvonia.activity.AlvoNiaActivity
import messages.model.NotificationMessage
import uk.co.patient.rennevo.R
import java.util.HashMap
import javax.inject.Inject

/**
 * Bottom sheet for one pharmacy taken from the arguments bundle. It moves between the schedule,
 * introduction, currently-nominated and EPS-nominate states. Each show* method records its state
 * in currentState and rebinds the layout, and the single action button reads currentState to
 * decide what a tap does.
 */
class PharmacyDetailsFragment : ErrorBottomSheetFragment() {

    companion object PharmacyDetailsFactory {
        /**
         * The bundle keys here must match the ones the getters below read. A key that is missing
         * or misspelt makes a getter fall back to false, null or an empty string, and it does so
         * silently.
         */
        fun newInstance(
            pharmacyModel: NotificationMessage,
            isHighlightPharmacy: Boolean,
            isFromDashboard: String,
            isFromWidget: Boolean,
        ) : PharmacyDetailsFragment {
            return PharmacyDetailsFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("Is Highlight pharmacy", isHighlightPharmacy)
                    putSerializable("Pharmacy model", pharmacyModel)
                    putString("IS_FROM_DASHBOARD", isFromDashboard)
                    putBoolean("ARG_IS_FROM_WIDGET", isFromWidget)
                }
            }
        }
    }

    /**
     * Read from the arguments on every access, not cached. Absent arguments give false, so the
     * widget analytics event in onNominationComplete is skipped.
     */
    private val isFromWidget: Boolean
        get() = arguments?.getBoolean("ARG_IS_FROM_WIDGET") ?: false

    /**
     * Only onNominationComplete uses this. It must be injected before a nomination completes, or
     * the lateinit access throws.
     */
    @Inject
    lateinit var rxRouter: ScreenTracker

    /**
     * Both are assigned in onCreateView. Any use before that, such as from a listener that fires
     * early, throws UninitializedPropertyAccessException.
     */
    lateinit var binding: AppointmentDetailBinding2
    lateinit var viewModel: PharmacyNominationViewModel

    /**
     * Set only by showEpsNominate from its isLegacyPharmacy argument. An urgent, highlighted
     * pharmacy takes the consent nomination path only when this is true; otherwise it falls
     * through to the plain nominatePharmacy call.
     */
    private var epsSelected = false
    /**
     * One observer instance is created when the fragment is built and reused, so every
     * registration in showEpsNominate passes the same object.
     */
    private val nominateObserver = Observer<Resource<Boolean>> { result -> handleNominateResult(result) }
    /**
     * Mirrors userEntityState. It is true only when the loaded data is exactly true, and null or
     * false both give false. It is read only for non-urgent pharmacies in the EPS state.
     */
    private var showConfirmDialog: Boolean = false
    /**
     * Stays null until a show* method runs. While it is null the action button matches the else
     * branch and a tap does nothing.
     */
    private var currentState: PharmacyStateType? = null

    /**
     * A missing bundle or a missing entry yields null, and init turns that into the error message
     * with nothing bound.
     */
    private val pharmacyModel: NotificationMessage?
        get() = arguments?.getSerializable("Pharmacy model")
            as NotificationMessage?

    private val dashboardSource: String
        get() {
            val value = arguments?.getString("IS_FROM_DASHBOARD")
            // Missing or null becomes "", which matches no PharmacyDialogFlag value.
            // onNominationComplete then takes its finishChain branch.
            return value.orEmpty()
        }

    /**
     * Combined with pharmacy.isUrgent throughout. Most visibility and routing decisions need both
     * to be true.
     */
    private val isHighlightPharmacy: Boolean
        get() = arguments?.getBoolean("Is Highlight pharmacy") ?: false

    fun setShowConfirmDialog(show: Boolean) {
        showConfirmDialog = show
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment returns the root view and the framework
        // attaches it.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_pharmacy_details_bottom_sheet,
            container,
            false,
        )

        // Scoped to this fragment, so each sheet instance has its own view model and its own
        // LiveData streams.
        viewModel = ViewModelProvider(this, viewModelFactory)[PharmacyNominationViewModel::class.java]
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered before the dialog is shown, so configureBottomSheet runs once the sheet view
        // exists. If dialog is null, no sheet behaviour is configured.
        dialog?.setOnShowListener { dialogInterface ->
            configureBottomSheet(dialogInterface)
        }
        init()
    }

    /**
     * Order matters. Text and the click listener are bound first, then observers are registered
     * before loadUserEntity runs, so its results are not missed.
     */
    fun init() {
        val pharmacy = pharmacyModel

        if (pharmacy == null) {
            showErrorMessage()
            return
        }

        bindPharmacy(pharmacy)
        bindNominateClick(pharmacy)

        observeViewModel(pharmacy)

        // consentState emits after loadPharmacyState, which only the action button triggers for
        // urgent, highlighted pharmacies. Each emission leads to the EPS nominate state.
        viewModel.consentState.observe(this) {
            handleNominationResult(pharmacy, it)
        }
    }

    private fun observeViewModel(pharmacy: NotificationMessage) {
        // Comparing to true treats null data the same as false.
        viewModel.userEntityState.observe(this) { result ->
            if (result.data == true) {
                setShowConfirmDialog(true)
            } else {
                setShowConfirmDialog(false)
            }
        }

        // The data of this stream is cast to a String and used as the nominated care-provider id.
        // Every emission re-chooses the initial state.
        viewModel.errorMessage.observe(this) { result ->
            handleCareProviderResult(pharmacy, result)
        }

        viewModel.loadUserEntity()
    }

    /**
     * The cast throws if data holds something other than a String or null. The branches are
     * checked in order. For example, an urgent, highlighted pharmacy whose id matches still shows
     * the nominated state, because the id match wins.
     */
    private fun handleCareProviderResult(pharmacy: NotificationMessage, result: Resource<*>) {
        val careProviderId = result.data as String?
        val selectedPharmacyId = pharmacy.careProviderId

        when {
            viewModel.matchesPharmacyId(careProviderId, selectedPharmacyId) -> {
                showNominatedPharmacy(pharmacy)
            }
            pharmacy.isUrgent && isHighlightPharmacy -> {
                showIntroductionState(pharmacy)
            }
            else -> {
                showScheduleState(pharmacy)
            }
        }
    }

    private fun handleNominationResult(
        pharmacy: NotificationMessage,
        resource: Resource<*>,
    ) {
        // Loading only shows the spinner. Success treats data == true as a legacy pharmacy, and
        // null or false as not legacy. Error still moves to EPS nominate, with legacy false, so
        // the consent block stays hidden.
        when (resource.state) {
            ResourceState.Success -> {
                hideLoading()

                showEpsNominate(
                    pharmacy = pharmacy,
                    isLegacyPharmacy = resource.data == true,
                )
            }

            ResourceState.Error -> {
                hideLoading()

                showEpsNominate(
                    pharmacy = pharmacy,
                    isLegacyPharmacy = false,
                )
            }

            ResourceState.Loading -> {
                showLoading()
            }
        }
    }

    private fun bindPharmacy(pharmacy: NotificationMessage) {
        // The body text is shown only when the pharmacy is urgent and the sheet was opened as
        // highlighted.
        binding.bodyText.isVisible = pharmacy.isUrgent && isHighlightPharmacy
        binding.labelText.text = pharmacy.address
        binding.hintText.text = pharmacy.name
        // The close icon uses the same handler as the button in the nominated state, and both
        // dismiss the sheet.
        binding.iconImage.setOnClickListener(::onCloseClicked)
    }

    private fun bindNominateClick(pharmacy: NotificationMessage) {
        binding.actionButton.setOnClickListener {
            onNominateButtonClicked(pharmacy, it)
        }
    }

    /**
     * The first two states either fetch pharmacy state for urgent, highlighted pharmacies, whose
     * result arrives through consentState, or go straight to EPS nominate. In the EPS state,
     * urgent + epsSelected + highlighted nominates with consent, non-urgent + showConfirmDialog
     * opens the confirmation sheet, and everything else nominates directly.
     */
    private fun onNominateButtonClicked(
        pharmacy: NotificationMessage,
        view: View,
    ) {
        when (currentState) {
            PharmacyStateType.PHARMACY_SCHEDULE_STATE,
            PharmacyStateType.SMART_PHARMACY_INTRODUCTION_STATE,
            -> {
                if (pharmacy.isUrgent && isHighlightPharmacy) {
                    viewModel.loadPharmacyState()
                } else {
                    showEpsNominate(
                        pharmacy = pharmacy,
                        isLegacyPharmacy = false,
                    )
                }
            }

            PharmacyStateType.EPS_NOMINATE_STATE -> {
                when {
                    pharmacy.isUrgent && epsSelected && isHighlightPharmacy -> {
                        // The toggle is read at tap time, so whatever the user last set is sent.
                        viewModel.nominatePharmacyWithConsent(
                            pharmacyId = pharmacy.code,
                            useYourNhsNumber = binding.toggleSwitch.isChecked,
                            isAlvoNia = pharmacy.isUrgent,
                        )
                    }

                    !pharmacy.isUrgent && showConfirmDialog -> {
                        showConfirmDialog(pharmacy)
                    }

                    else -> {
                        viewModel.nominatePharmacy(
                            pharmacyId = pharmacy.code,
                            isAlvoNia = pharmacy.isUrgent,
                        )
                    }
                }
            }

            // In this state the button is labelled as a close button, so a tap dismisses the
            // sheet.
            PharmacyStateType.CURRENTLY_NOMINATED_PHARMACY_STATE -> {
                onCloseClicked(view)
            }

            else -> Unit
        }
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    /**
     * showRecords drives infoGroup, topDivider and headerText together. A non-urgent or
     * non-highlighted pharmacy sees only the status card and the nominated-pharmacy text.
     */
    private fun showNominatedPharmacy(pharmacy: NotificationMessage) {
        currentState = PharmacyStateType.CURRENTLY_NOMINATED_PHARMACY_STATE

        val showRecords = pharmacy.isUrgent && isHighlightPharmacy
        val visible = if (showRecords) View.VISIBLE else View.GONE

        binding.apply {
            // Visibility
            contentLayout.visibility = View.VISIBLE
            footerLayout.visibility = View.VISIBLE
            infoGroup.visibility = visible

            includedBinding.root.visibility = View.VISIBLE
            actionButton.text = getString(R.string.text_close_button)
            topDivider.visibility = visible

            // Status card
            setSelected(true)

            bindStatusTexts()

            // Main nominated-pharmacy text
            secondaryText.text = getString(
                R.string.currently_nominated_pharmacy_text,
                pharmacy.name
            )

            separatorView.isVisible = true
            headerText.isVisible = showRecords
            headerText.text = getString(
                R.string.smart_pharmacy_meds_tracking_description,
                pharmacy.name)


            // This must follow the plain assignment above, because it wraps the formatted text
            // already in headerText and then bolds the pharmacy name inside it.
            headerText.text = SpannableString(headerText.text).apply {
                SpanUtils.applyBoldSpan(
                    this,
                    headerText.text.toString(),
                    pharmacy.name,
                )
            }

            // Acts only when the labels are null or empty. Otherwise it leaves the included views
            // as they are.
            updateEmptyState()
            includedBinding.apply {
                setItems(pharmacy.spannedLabels)
                executePendingBindings()
            }
        }
    }

    /**
     * Footer and container are hidden so only the labels list and the continue button show. The
     * list is set only when non-empty, so an empty list leaves any items set earlier in place.
     */
    private fun showScheduleState(pharmacy: NotificationMessage) {
        currentState = PharmacyStateType.PHARMACY_SCHEDULE_STATE
        binding.apply {
            contentLayout.visibility = View.VISIBLE
            includedBinding.root.isVisible = true

            footerLayout.isVisible = false
            containerLayout.isVisible = false

            val items = pharmacy.spannedLabels
            updateEmptyState()

            if (items.isNullOrEmpty().not()) {

                includedBinding.apply {
                    setItems(items)
                }
            }

            binding.actionButton.text = getString(R.string.text_continue)
            includedBinding.executePendingBindings()
        }
    }

    private fun showIntroductionState(pharmacy: NotificationMessage) {
        // Computed once and used for both contentLayout and headerText, so both appear or hide
        // together.
        val contentVisibility =
            if (pharmacy.isUrgent && isHighlightPharmacy) View.VISIBLE else View.GONE
        currentState = PharmacyStateType.SMART_PHARMACY_INTRODUCTION_STATE

        binding.apply {
            footerLayout.isVisible = true
            includedBinding.root.isVisible = true

            // The inverse of the content condition. The divider shows only when the records
            // content is hidden.
            topDivider.isVisible = (pharmacy.isUrgent && isHighlightPharmacy) == false

            contentLayout.visibility = contentVisibility
            separatorView.isVisible = true

            actionButton.text = getString(R.string.text_continue)

            val items = pharmacy.spannedLabels
            updateEmptyState()

            if (items.isNullOrEmpty().not()) {

                includedBinding.setItems(items)
            }

            includedBinding.executePendingBindings()


            val infoItems = pharmacy.spannedLabels
            includedBinding.setItems(infoItems)
            includedBinding.executePendingBindings()

            // The header is set to the formatted text, copied into a SpannableString, given a bold
            // span on the pharmacy name, and then assigned back.
            headerText.apply {
                text = getString(R.string.smart_pharmacy_meds_tracking_description, pharmacy.name)
                val string = SpannableString(headerText.text)

                SpanUtils.applyBoldSpan(
                    string,
                    headerText.text.toString(),
                    pharmacy.name,
                )

                visibility = contentVisibility

                headerText.text = string
            }

            setSelected(false)

            bindStatusTexts()
        }
    }

    /**
     * The tag lookup stops a second confirmation sheet from opening, for example after a quick
     * double tap, while one is already attached.
     */
    private fun showConfirmDialog(pharmacy: NotificationMessage) {
        val tag = SmartToNonSmartNominationFragment::class.java.name

        if (childFragmentManager.findFragmentByTag(tag) == null) {
            val dialog = SmartToNonSmartNominationFragment.newInstance(pharmacy)

            // The callback value is force-unwrapped, so a null delivered by the confirmation sheet
            // throws here.
            dialog.setValueCallback { isNominated ->
                onConfirmResult(isNominated!!)
            }

            dialog.show(childFragmentManager, tag)
        }
    }

    /**
     * Confirming runs the same completion path as a successful nomination. Declining closes this
     * sheet as well.
     */
    private fun onConfirmResult(isNominated: Boolean) {
        if (isNominated) {
            onNominationComplete()
        } else {
            dismiss()
        }
    }

    /**
     * Switches to the nomination view. It stores isLegacyPharmacy in epsSelected, hides the labels
     * list and the footer, and asks the view model to remove the pharmacy's care-provider id. It
     * then builds the explanatory texts and shows the consent block only for urgent, legacy,
     * highlighted pharmacies.
     */
    private fun showEpsNominate(
        pharmacy: NotificationMessage,
        isLegacyPharmacy: Boolean,
    ) {
        epsSelected = isLegacyPharmacy
        currentState = PharmacyStateType.EPS_NOMINATE_STATE

        binding.containerLayout.isVisible = true
        binding.footerLayout.isVisible = false
        binding.includedBinding.root.isVisible = false
        binding.separatorView.isVisible = false

        val careProviderId = pharmacy.careProviderId
        viewModel.removePharmacy(careProviderId)

        binding.statusText.apply {
            val epsText = getString(R.string.eps_text)
            val agreementText = getString(R.string.pharmacy_description_text)
            val spannableEpsText = SpannableString(epsText)
            val spannableAgreementText = SpannableString(agreementText)

            // Bold EPS text
            SpanUtils.applyBoldSpan(
                spannableEpsText,
                epsText,
                epsText,
            )

            // Make EPS text clickable
            SpanUtils.applyClickSpan(
                spannableEpsText,
                epsText,
                epsText,
                this@PharmacyDetailsFragment.context!!.getColor(R.color.link_color),
            ) {
                openEpsAboutPage()
            }

            // The final text is the clickable EPS text, an icon span, two spaces, and then the
            // agreement text.
            text = SpannableStringBuilder().apply {
                append(spannableEpsText)

                append(
                    SpanUtils.createIconSpan(
                        this@PharmacyDetailsFragment.context!!,
                        getString(
                            R.string.text_spannable_icon_end_with_a_space,
                            ""
                        ),
                        R.drawable.ic_nhs_referral_link,
                    )
                )

                append("  ")
                append(spannableAgreementText)
            }

            // Without LinkMovementMethod the click spans would not receive taps.
            movementMethod = LinkMovementMethod.getInstance()
        }

        binding.amountText.apply {
            text = SpannableStringBuilder().apply {
                val paragraph = getString(
                    R.string.pharmacy_description_text_2,
                    pharmacy.name
                )

                val secondText = SpannableString(paragraph)

                SpanUtils.applyBoldSpan(
                    secondText,
                    paragraph,
                    pharmacy.name,
                )

                append(secondText)
            }

            movementMethod = LinkMovementMethod.getInstance()
        }

        // All three must hold. For example, an urgent, highlighted pharmacy reached through the
        // error path, where legacy is false, gets no consent block.
        if (pharmacy.isUrgent && isLegacyPharmacy && isHighlightPharmacy) {
            binding.rootLayout.isVisible = true

            // medicalRecordsEnabled selects one of two string variants for the title, the footer
            // and the caption alike.
            binding.titleText.text =
                if (viewModel.medicalRecordsEnabled) {
                    getString(R.string.use_your_nhs_number_information)
                } else {
                    getString(R.string.pharmacy_nhs_title_text)
                }

            binding.footerText.text =
                if (viewModel.medicalRecordsEnabled) {
                    getString(R.string.nhs_medical_record_consent_text_nominated_pharmacy)
                } else {
                    getString(R.string.nhs_consent_text_nominated_pharmacy)
                }

            binding.caption.apply {
                val description = if (viewModel.medicalRecordsEnabled) {
                    getString(R.string.nhs_medical_record_consent_text_nominated_pharmacy_second_description)
                } else {
                    getString(R.string.nhs_consent_text_nominated_pharmacy_second_description)
                }

                // Only the privacy policy word inside the description is bolded and made
                // clickable. The rest stays plain.
                val clickable = SpannableString(description)

                // Bold privacy policy text
                SpanUtils.applyBoldSpan(
                    clickable,
                    description,
                    getString(R.string.nhs_consent_privacy_policy_word),
                )

                // Underline and color privacy policy text
                SpanUtils.applyClickSpan(
                    clickable,
                    description,
                    getString(R.string.nhs_consent_privacy_policy_word),
                    this@PharmacyDetailsFragment.context!!.getColor(R.color.link_color),
                ) {
                    openPrivacyPolicy()
                }

                text = SpannableStringBuilder().apply {
                    append(clickable)

                    append(
                        SpanUtils.createIconSpan(
                            this@PharmacyDetailsFragment.context!!,
                            getString(R.string.text_spannable_icon_end, ""),
                            R.drawable.ic_nhs_referral_link,
                        )
                    )

                    append(" .")
                }

                movementMethod = LinkMovementMethod.getInstance()
            }
        } else {
            binding.rootLayout.isVisible = false
        }

        // The button keeps this label until another show* method replaces it.
        binding.actionButton.text = getString(R.string.text_pharmacy_nomination_button)

        // Observing again with the same observer adds nothing, so repeated calls leave one.
        viewModel.nominationState.observe(this, nominateObserver)
    }

    /**
     * Both lines colour their bullet_small occurrence with the accent colour. The context is
     * force-unwrapped, so this must run while the fragment is attached.
     */
    private fun bindStatusTexts() {
        binding.detailText.apply {
            val paragraph = getString(R.string.see_the_status_of_your_medication_orders)
            val spannable = SpannableString(paragraph)

            SpanUtils.applyColorSpan(
                spannable,
                paragraph,
                getString(R.string.bullet_small),
                ContextCompat.getColor(this@PharmacyDetailsFragment.context!!, R.color.accent)
            )

            text = spannable
        }

        binding.subtitleText.apply {
            val paragraph = getString(R.string.get_notified_when_your_medication_is_ready)
            val spannable = SpannableString(paragraph)

            SpanUtils.applyColorSpan(
                spannable,
                paragraph,
                getString(R.string.bullet_small),
                ContextCompat.getColor(this@PharmacyDetailsFragment.context!!, R.color.accent)
            )

            text = spannable
        }
    }

    /**
     * The external page opens in a web view titled with the EPS agreement string. context!! throws
     * if the link is tapped after the fragment is detached.
     */
    private fun openEpsAboutPage() {
        browserUtil.openUrlInSameTask(
            context = context!!,
            browserArgument = WebViewArguments(
                externalLink = "https://digital.nhs.uk/services/electronic-prescription-service#about-eps",
                webViewTitle = getString(R.string.text_request_prescription_agreement_eps),
            ),
        )
    }

    /**
     * A new CustomTabsLauncher is created for each tap and given only the privacy policy link,
     * with no title.
     */
    private fun openPrivacyPolicy() {
        CustomTabsLauncher().openUrlInSameTask(
            context = context!!,
            browserArgument = WebViewArguments(
                externalLink = SupportLink.PRIVACY_POLICY.value,
            ),
        )
    }

    /**
     * Success logs the home-page analytics only for the medication dialog source and then
     * completes. Error shows the error message and keeps the sheet open for a retry.
     */
    private fun handleNominateResult(resource: Resource<*>) {
        when (resource.state) {
            ResourceState.Success -> {
                hideLoading()

                if (dashboardSource == PharmacyDialogFlag.IS_FROM_DASHBOARD_MEDICATION_DIALOG.value) {
                    trackHomePageView()
                }

                onNominationComplete()
            }

            ResourceState.Error -> {
                hideLoading()
                showErrorMessage()
            }

            ResourceState.Loading -> {
                showLoading()
            }
        }
    }

    /**
     * Logs a pharmacy up-sell event whose page name is the home page.
     */
    private fun trackHomePageView() {
        val params = HashMap<AnalyticsTracker.EventParameter, String>()

        params[AnalyticsTracker.EventParameter.PAGE_NAME] =
            AnalyticsTracker.EventParameter.HOME_PAGE.value

        AnalyticsTracker.trackEventWithParams(
            AnalyticsTracker.EventCategory.NOMINATE_PHARMACY,
            AnalyticsTracker.EventName.PHARMACY_UP_SELL,
            params,
        )
    }

    /**
     * The widget event depends only on isFromWidget, so it fires before the host check below and
     * regardless of which activity hosts the sheet.
     */
    private fun onNominationComplete() {
        if (isFromWidget) {
            val params = HashMap<AnalyticsTracker.EventParameter, String>()

            params[AnalyticsTracker.EventParameter.NOMINATED_PHARMACY] =
                AnalyticsTracker.convertBooleanAsStringForAnalytics(true)

            AnalyticsTracker.trackEventWithParams(
                AnalyticsTracker.EventCategory.WIDGET,
                AnalyticsTracker.EventName.ORDER_TRACKING_WIDGET,
                params,
            )
        }

        // Navigation happens only when the host is AlvoNiaActivity. In any other host only
        // the widget analytics event can fire.
        if (activity is AlvoNiaActivity) {
            when (dashboardSource) {
                // Both dashboard sources open the nominated pharmacy screen, and every other
                // value, including an empty one, ends the chain.
                PharmacyDialogFlag.IS_FROM_DASHBOARD_MEDICATION_DIALOG.value,
                PharmacyDialogFlag.IS_FROM_DASHBOARD_CHANGE_BUTTON.value,
                -> {
                    rxRouter.openScreen("NOMINATED_PHARMACY_SCREEN")
                }

                else -> {
                    rxRouter.finishChain()
                }
            }
        }
    }

    /**
     * The cast throws if the dialog is not a BottomSheetDialog. A null view lookup skips all
     * configuration.
     */
    private fun configureBottomSheet(dialogInterface: DialogInterface) {
        val bottomSheetInternal =
            (dialogInterface as BottomSheetDialog)
                .findViewById<View>(
                    com.dorsalin.sdk.R.id.design_bottom_sheet,
                )

        if (bottomSheetInternal != null) {
            val behavior = BottomSheetBehavior.from(bottomSheetInternal)

            // Any drag is answered by forcing the sheet back to expanded, so it cannot be dragged
            // down.
            behavior.addBottomSheetCallback(
                object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(
                        bottomSheet: View,
                        newState: Int,
                    ) {
                        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                        }
                    }

                    override fun onSlide(
                        bottomSheet: View,
                        slideOffset: Float,
                    ) {
                    }
                },
            )

            // The height is set to full screen before the state is set to expanded, so the sheet
            // opens at full height.
            expandSheet(bottomSheetInternal)
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }

    /**
     * The layout params are assigned back to the view so the new height is applied.
     */
    private fun expandSheet(bottomSheetInternal: View) {
        val layoutParams = bottomSheetInternal.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheetInternal.layoutParams = layoutParams
    }

    private fun hideLoading() {
        binding.progressBar.isVisible = false
    }

    private fun showLoading() {
        binding.progressBar.isVisible = true
    }

    /**
     * Reads the labels from the arguments again, not from a passed-in model. Views are changed
     * only for null or empty labels, and nothing is reset when labels exist.
     */
    private fun updateEmptyState() {
        val items = pharmacyModel?.spannedLabels
        if (items.isNullOrEmpty()) {
            binding.includedBinding.bodyText.isVisible = false

            binding.includedBinding.container.isVisible = true
        }
    }
}
