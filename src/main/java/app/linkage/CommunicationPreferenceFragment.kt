/*
 * Shows the user's communication consents as switches, loads them through
 * CommunicationPreferenceViewModel and writes each change back through viewModel.syncConsents. On
 * load, onViewCreated observes consentsState and promptState and calls syncConsents(null); each
 * Success result reaches applyConsentState once per item. A switch listener acts only when the
 * user actually pressed the switch, so switch changes made in code are never sent back to the
 * server. Some switches need a "manager" consent first, so they open bottom sheets or dialogs
 * whose callbacks either grant the consents together or turn the switch back off. onCreateView
 * must run first because binding and viewModel are lateinit, and the dialogShowing flag makes
 * later resumes reload consents.
 */
package app.linkage

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import analytics2.AnalyticsTracker
import analytics2.AnalyticsTracker.EventCategory
import analytics2.AnalyticsTracker.EventName
import analytics2.AnalyticsTracker.EventParameter
import analytics2.AnalyticsTracker.ScreenName
import app.appointments.CommunicationPreferenceViewModel
import app.appointments.CommunicationPreferenceViewModel.PromptState
import app.consent.model.ConsentItem
import app.consent.model.ConsentItem.ConsentType
import app.contact.TypeInfo
import app.contact.TypeList
import app.databinding.SettingsSwitchesBinding
import app.payment.BaseScreenFragment
import app.payment.CustomBottomSheetDialogFragment
import app.payment.CustomBottomSheetDialogFragment.CustomBottomSheetDialogArgument
import app.payment.CustomDialogFragment
import app.pharmacy2.ConsentState
import app.resource.Resource
import app.resource.ResourceState
import app.alvonia.ui.ActivateAlvoNiaFragment
import app.ui.ActionCallback
import app.ui.dialog.MedicationManagerDialog
import app.ui.dialog.MedsManagerBottomSheetFragment
import app.ui.dialog.ReminderBottomSheetDialog
import app.ui3.SnackbarHelper
import app.ui3.SpanUtils
import app.util.Notifications
import app.util.ScreenTracker
import app.util.SettingsStore
import uk.co.patient.rennevo.R
import app.logging.ErrorLogger
import app.formatting.ReminderDateFormatter
import java.util.HashMap
import java.util.TimeZone
import javax.inject.Inject

class CommunicationPreferenceFragment : BaseScreenFragment() {

    /**
     * Kept as a field so the same observer instance is registered against viewLifecycleOwner;
     * every emission of consentsState goes through handleConsentsState.
     */
    private val consentsObserver = Observer<Resource<List<ConsentItem>>> {
        handleConsentsState(it)
    }
    private lateinit var binding: SettingsSwitchesBinding
    /**
     * Set to true when the nominate sheet or the pharmacy sheet opens; nothing in this class sets
     * it back, so every later onResume reloads consents.
     */
    private var dialogShowing = false
    /**
     * Used only by navigateToAlvoNiaSearch to move to the pharmacy search route.
     */
    @Inject
    lateinit var rxRouter: ScreenTracker
    /**
     * Read in onViewCreated for the user's default timezone, guarded by isInitialized.
     */
    @Inject
    lateinit var prefsHelper: SettingsStore
    private val statusObserver = Observer<PromptState> { state ->
        applyNominationStatus(state)
    }
    /**
     * Shows or hides the whole medication-order block; it is fed viewModel.nhsNumberVisible rather
     * than a value of its own LiveData (see onViewCreated).
     */
    private val visibilityObserver = Observer<Boolean> { visible ->
        binding.medicationOrderContainer.visibility = if (visible) View.VISIBLE else View.GONE
    }
    /**
     * Assigned in onCreateView; every method below assumes that has already happened.
     */
    lateinit var viewModel: CommunicationPreferenceViewModel

    /**
     * ACTIVATE and NOMINATE grey the title and hide the switch, because the user must first
     * complete that step. NHS_NUMBER_NOT_AVAILABLE only hides the switch and leaves the title
     * colour as it was. Every other state restores the primary colour and shows the switch. The
     * description is rebuilt on every state change.
     */
    private fun applyNominationStatus(status: PromptState) {
        when (status) {
            PromptState.ACTIVATE, PromptState.NOMINATE -> {
                binding.medicationOrderTitleTv.setTextColor(
                    ContextCompat.getColor(context!!, R.color.communication_preference_no_nhs_consent_title_color)
                )
                binding.chMedicationOrderSwitch.visibility = View.GONE
            }
            PromptState.NHS_NUMBER_NOT_AVAILABLE -> {
                binding.chMedicationOrderSwitch.visibility = View.GONE
            }
            else -> {
                binding.medicationOrderTitleTv.setTextColor(
                    ContextCompat.getColor(context!!, R.color.primary)
                )
                binding.chMedicationOrderSwitch.visibility = View.VISIBLE
            }
        }

        val secondDetail = binding.medicationOrderDescTv

        val spannable = buildNominationDescription(status)

        secondDetail.text = spannable
        // LinkMovementMethod is what passes taps to the click span added in
        // buildNominationDescription; without it the link text would not respond.
        secondDetail.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight stops the TextView from drawing a coloured box over the link
        // while it is pressed.
        secondDetail.setHighlightColor(ContextCompat.getColor(secondDetail.context, android.R.color.transparent))
    }

    /**
     * ENABLED and DISABLED get plain text and NHS_NUMBER_NOT_AVAILABLE gets its own text, none of
     * them clickable. Every other state has a call-to-action phrase inserted into a format string,
     * made bold and clickable. For example, ACTIVATE puts the activate_nhs_consent_cta text into
     * text_medication_order_desc_with_cta; tapping it opens the pharmacy search sheet.
     */
    private fun buildNominationDescription(promptState: PromptState): SpannableString {
        return when (promptState) {
            PromptState.ENABLED, PromptState.DISABLED -> {
                SpannableString(getString(R.string.text_medication_order_description_without_cta))
            }

            PromptState.NHS_NUMBER_NOT_AVAILABLE -> {
                SpannableString(getString(R.string.text_medication_order_description_no_nhs_number))
            }

            else -> {
                val cta = when (promptState) {
                    PromptState.ACTIVATE -> getString(R.string.activate_nhs_consent_cta)
                    PromptState.NOMINATE -> getString(R.string.nominate_smart_pharmacy_cta)
                    else -> ""
                }
                val description = getString(R.string.text_medication_order_desc_with_cta, cta)
                val spannable = SpannableString(description)

                // The bold span and the click span are both placed by searching for the cta text
                // inside the full description, so the format string must contain the cta text
                // unchanged.
                SpanUtils.applyBoldSpan(spannable, description, cta)

                val fullText = spannable.toString()
                SpanUtils.applyClickSpan(
                    spannable,
                    fullText,
                    cta,
                    ContextCompat.getColor(getContext()!!, R.color.link_color)
                ) {
                    onNominationLinkClicked(promptState)
                }

                spannable
            }
        }
    }

    /**
     * Callback for the click span. NOMINATE opens the nomination sheet and ACTIVATE opens the
     * pharmacy/consent sheet; any other state does nothing.
     */
    private fun onNominationLinkClicked(promptState: PromptState) {
        when (promptState) {
            PromptState.NOMINATE -> showNominateDialog()
            PromptState.ACTIVATE -> showPharmacySearchSheet()
            else -> Unit
        }
    }

    /**
     * Reads the most recently emitted consent list rather than the switches, so a change sent by
     * syncConsents counts only after a reload emits it. A null Resource, null data or a missing
     * item all give false.
     */
    private fun hasMedicationManagementConsent(): Boolean {
        return viewModel.consentsState.value?.data?.any {
            it.getType() == ConsentType.MedicationManagement && it.isOptedIn
        } ?: false
    }

    /**
     * Same rule as hasMedicationManagementConsent, for the reminder-manager consent that the
     * medication reminder switch depends on.
     */
    private fun hasReminderManagerConsent(): Boolean {
        return viewModel.consentsState.value?.data?.any {
            it.getType() == ConsentType.MedicationReminderManager && it.isOptedIn
        } ?: false
    }

    /**
     * Same rule, for the research-manager consent that gates the research switch.
     */
    private fun hasResearchManagerConsent(): Boolean {
        return viewModel.consentsState.value?.data?.any {
            it.getType() == ConsentType.ResearchManger && it.isOptedIn
        } ?: false
    }

    /**
     * Called when the user declines a consent dialog, to undo the switch they just turned on. The
     * programmatic isChecked change fires the listener again, but its isPressed check stops a
     * second sync. The research branch records no analytics, and types other than these three are
     * left alone.
     */
    private fun revertConsent(consent: TypeInfo) {
        if (consent.typeName == ConsentType.MedicationReminder.typeName) {
            binding.chMedicationReminder.isChecked = false
            // The switch is cleared before tracking because trackMedicationReminders reads the
            // current switch states into the event.
            trackMedicationReminders(false)
        } else if (consent.typeName == ConsentType.MedicationInformation.typeName) {
            binding.chMedicationInfoReminders.isChecked = false
            trackMedicationInformation(false)
        } else if (consent.typeName == ConsentType.ResearchInformation.typeName) {
            binding.chResearchInformation.isChecked = false
        }
    }

    /**
     * Loading shows the spinner. Error hides it and shows the message, or the generic error text
     * when the message is null. On Success each consent is applied to its switch before the
     * content is revealed. An empty or null list is treated as a failure: only the generic
     * snackbar is shown and contentLayout is not made visible here.
     */
    private fun handleConsentsState(state: Resource<List<ConsentItem>>) {
        when (state.state) {
            ResourceState.Loading -> {
                binding.progressBar.visibility = View.VISIBLE
            }
            ResourceState.Error -> {
                binding.progressBar.visibility = View.GONE
                showSnackbar(state.message)
            }
            ResourceState.Success -> {
                binding.progressBar.visibility = View.GONE
                // Passes these two view-model flags into binding variables that the layout reads.
                binding.setEnabled(viewModel.showMedicalRecords)
                binding.setLoading(viewModel.showNhsNumber)
                if (!state.data.isNullOrEmpty()) {
                    state.data?.forEach {
                        applyConsentState(it)
                    }
                    binding.contentLayout.visibility = View.VISIBLE
                } else {
                    showSnackbar(null)
                }
            }
        }
    }

    /**
     * Inflates through data binding and gets a view model scoped to this fragment from the base
     * class's viewModelFactory. Both must exist before onViewCreated attaches observers.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_communication_preference,
            container,
            false
        )
        viewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(CommunicationPreferenceViewModel::class.java)
        return binding.root
    }

    override fun onDestroy() {
        // The guard covers a fragment destroyed before onCreateView ever ran, when viewModel is
        // still unassigned.
        if (::viewModel.isInitialized) {
            viewModel.clearDisposables()
        }
        super.onDestroy()
    }

    /**
     * Runs on every return to the screen. Once a nominate or pharmacy sheet has been opened,
     * consents are fetched again. The notification banner is rechecked every time, so it reflects
     * changes made in the system settings opened from its link.
     */
    override fun onResume() {
        super.onResume()

        if (dialogShowing) {
            viewModel.syncConsents(null)
        }

        val ctx = context
        if (ctx != null) {
            val areNotificationsEnabled = Notifications.areNotificationsEnabled(ctx)
            if (!areNotificationsEnabled) {
                val message = ctx.getString(R.string.txt_notification_disabled)
                // Bolds the two phrases, given as separate string resources, wherever they occur
                // in the full message.
                val spannable = SpanUtils.createBoldSpans(
                    message,
                    listOf(
                        ctx.getString(R.string.txt_notification_disabled_bold_part_1),
                        ctx.getString(R.string.txt_notification_disabled_bold_part_2)
                    ))
                binding.tvNotificationDescription.text = spannable
                binding.containerNotificationAlert.visibility = View.VISIBLE
            } else {
                binding.containerNotificationAlert.visibility = View.GONE
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // All three observers are bound to viewLifecycleOwner, so they are removed when the view
        // is destroyed even though the fragment may live on.
        viewModel.consentsState.observe(viewLifecycleOwner, consentsObserver)
        viewModel.promptState.observe(viewLifecycleOwner, statusObserver)
        // Ignores the emitted consents and reads viewModel.nhsNumberVisible each time consents
        // change, so the medication-order block follows that flag after every load.
        viewModel.consentsState.observe(viewLifecycleOwner, Observer { visibilityObserver.onChanged(viewModel.nhsNumberVisible) })
        // The initial load: null means no changes to send, just fetch.
        viewModel.syncConsents(null)
        // A stored timezone ID is used when present. An empty value, or prefsHelper not yet
        // injected, falls back to the device zone. For example, "Europe/London" resolves to that
        // zone, while an ID that TimeZone does not know resolves to GMT.
        val userTimeZone: TimeZone = if (::prefsHelper.isInitialized) {
            if (prefsHelper.defaultTimezone.isNotEmpty()) TimeZone.getTimeZone(prefsHelper.defaultTimezone) else TimeZone.getDefault()
        }
        else {
            TimeZone.getDefault()
        }
        ReminderDateFormatter.setTimeZone(userTimeZone)
        // isPressed tells a user tap apart from isChecked set by applyConsentState, revertConsent
        // or grantConsent; only taps are synced.
        binding.chMarketingCommunication.setOnCheckedChangeListener { buttonView, isChecked ->
            val marketingConsent =
                TypeInfo(ConsentType.Marketing.typeName, isChecked)
            if (buttonView.isPressed) {
                viewModel.syncConsents(
                    TypeList(listOf(marketingConsent))
                )
            }
        }
        binding.tvNotificationSettingLinkText.setOnClickListener(View.OnClickListener { view ->
            openNotificationSettings(view)
        })
        binding.chAppointmentReminders.setOnCheckedChangeListener { buttonView, isChecked ->
            val appointmentConsent =
                TypeInfo(ConsentType.AppointmentReminder.typeName, isChecked)
            if (buttonView.isPressed) {
                viewModel.syncConsents(
                    TypeList(listOf(appointmentConsent))
                )
            }
        }
        // Turning the switch off always sends just the reminder consent. Turning it on depends on
        // the two cached prerequisites. With neither, a three-step dialog chain starts. With only
        // medication management, the reminder-manager sheet opens. With only the reminder manager,
        // the medication-manager dialog opens. With both, the reminder is synced and tracked
        // straight away.
        binding.chMedicationReminder.setOnCheckedChangeListener { buttonView, isChecked ->
            val reminderConsent =
                TypeInfo(ConsentType.MedicationReminder.typeName, isChecked)
            // Built with isChecked, but it is used only in branches reached when the switch was
            // turned on, so every entry carries true there.
            val medicationConsentList = listOf(
                TypeInfo(ConsentType.MedicationManagement.typeName, isChecked),
                TypeInfo(ConsentType.MedicationInformation.typeName, isChecked),
            )

            if (buttonView.isPressed) {
                when {
                    !isChecked -> {
                        viewModel.syncConsents(
                            TypeList(listOf(reminderConsent))
                        )
                    }
                    // Step one of a chain that continues in onReminderDialogResult, then
                    // onMedicationInfoDialogResult and onReminderConsentResult. A decline at any
                    // step clears the reminder switch.
                    !hasReminderManagerConsent() && !hasMedicationManagementConsent() -> {
                        MedsManagerBottomSheetFragment.create(true).apply {
                            setCallback { medicationManaged ->
                                onReminderDialogResult(medicationConsentList, reminderConsent, medicationManaged)
                            }
                        }.show(childFragmentManager, MedsManagerBottomSheetFragment::class.java.name)
                    }
                    !hasReminderManagerConsent() && hasMedicationManagementConsent() -> {
                        ReminderBottomSheetDialog.create(true, true).apply {
                            setValueCallback { reminderManaged ->
                                setReminderChecked(reminderManaged)
                                if (reminderManaged) {
                                    // Inside apply the receiver is the dialog, so the qualified
                                    // label is needed to reach the fragment's view model. The
                                    // reminder manager and the reminder are sent together in one
                                    // TypeList.
                                    this@CommunicationPreferenceFragment.viewModel.syncConsents(
                                        TypeList(listOf(TypeInfo(ConsentType.MedicationReminderManager.typeName, true), reminderConsent))
                                    )
                                }
                            }
                        }.show(childFragmentManager, ReminderBottomSheetDialog::class.java.name)
                    }
                    !hasMedicationManagementConsent() -> {
                        MedicationManagerDialog.newInstance(true).apply {
                            // The == true comparison makes anything other than an explicit true
                            // count as declined. Acceptance sends management, information and
                            // reminder consents together and also turns on the information switch.
                            setValueCallback { isChecked ->
                                setReminderCheckedOnDialog(isChecked == true)
                                if (isChecked == true) {
                                    this@CommunicationPreferenceFragment.viewModel.syncConsents(TypeList(medicationConsentList + reminderConsent))
                                    this@CommunicationPreferenceFragment.binding.chMedicationInfoReminders.isChecked = true
                                }
                            }
                        }.show(childFragmentManager, MedicationManagerDialog::class.java.name)
                    }
                    else -> {
                        viewModel.syncConsents(TypeList(listOf(reminderConsent)))
                        // Values are the localized true/false strings, unlike the fixed
                        // "True"/"False" used by trackMedicationReminders.
                        val medicationReminderHashMap = HashMap<EventParameter, String>()
                        medicationReminderHashMap[EventParameter.MEDICATION_REMINDER] =
                            if (isChecked) getString(R.string.text_true) else getString(R.string.text_false)
                        medicationReminderHashMap[EventParameter.PAGE_NAME] =
                            ScreenName.COMMUNICATION_PREFERENCES.value
                        AnalyticsTracker.trackEventWithParams(
                            EventCategory.MEDICATION_REMINDERS,
                            EventName.MEDICATION_REMINDERS,
                            medicationReminderHashMap
                        )
                    }
                }
            }
        }
        // Without cached medication-management consent, tapping opens a consent sheet whose accept
        // path goes to grantConsent, which adds MedicationManagement, and whose decline path goes
        // to revertConsent. With that consent already held, the change is synced and tracked
        // directly.
        binding.chMedicationInfoReminders.setOnCheckedChangeListener { buttonView, isChecked ->
            val meditationInfoConsent =
                TypeInfo(ConsentType.MedicationInformation.typeName, isChecked)
            if (buttonView.isPressed) {
                if (!hasMedicationManagementConsent()) {
                    val title = getString(R.string.text_turn_on_meds_manager)
                    val description = SpannableString(
                        viewModel.buildPrivacyPolicyText(
                            context!!,
                            getString(R.string.text_meds_management_msg)
                        )
                    )
                    val consentWarning =
                        SpannableString(viewModel.buildWithdrawMessage(context!!))
                    showResearchConsentDialog(
                        R.string.text_clinical_research,
                        title,
                        description,
                        consentWarning,
                        meditationInfoConsent
                    )
                } else {
                    viewModel.syncConsents(
                        TypeList(listOf(meditationInfoConsent))
                    )
                    val medicationInfoHashMap = HashMap<EventParameter, String>()
                    medicationInfoHashMap[EventParameter.MEDICATION_INFORMATION] =
                        if (isChecked) getString(R.string.text_true) else getString(R.string.text_false)
                    medicationInfoHashMap[EventParameter.PAGE_NAME] =
                        ScreenName.COMMUNICATION_PREFERENCES.value
                    AnalyticsTracker.trackEventWithParams(
                        EventCategory.MEDICATION_INFORMATION,
                        EventName.MEDICATION_INFORMATION,
                        medicationInfoHashMap
                    )
                }
            }
        }
        // The order-updates switch has no prerequisite; each user tap is synced on its own.
        binding.chMedicationOrderSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            val updatesConsent =
                TypeInfo(ConsentType.MedicationOrderUpdates.typeName, isChecked)
            if (buttonView.isPressed) {
                viewModel.syncConsents(
                    TypeList(listOf(updatesConsent))
                )
            }
        }
        // Without cached research-manager consent, the sheet's accept button goes to grantConsent,
        // which sends ResearchManger together with ResearchInformation. Declining turns the switch
        // back off.
        binding.chResearchInformation.setOnCheckedChangeListener { buttonView, isChecked ->
            val researchConsent =
                TypeInfo(ConsentType.ResearchInformation.typeName, isChecked)
            if (buttonView.isPressed) {
                if (!hasResearchManagerConsent()) {
                    val description = getString(R.string.clinical_study_description)
                    val consentMessage = getString(R.string.clinical_consent_title)

                    showResearchConsentDialog(
                        R.string.text_clinical_research,
                        consentMessage,
                        SpannableString(description).also { spannable ->
                            SpanUtils.applyBoldSpan(spannable, description, consentMessage)
                        },
                        consent = researchConsent
                    )
                } else {
                    viewModel.syncConsents(
                        TypeList(listOf(researchConsent))
                    )
                }
            }
        }

    }

    /**
     * Second step of the chain started when neither prerequisite was held. Accepting the
     * medication-manager bottom sheet opens the medication-manager dialog; declining clears the
     * reminder switch.
     */
    private fun onReminderDialogResult(
        medicationInfoConsentList: List<TypeInfo>,
        medicationReminderConsent: TypeInfo,
        consentAccepted: Boolean
    ) {
        if (consentAccepted) {
            MedicationManagerDialog.newInstance(true).apply {
                setValueCallback { isMedsConfirmed ->
                    onMedicationInfoDialogResult(medicationInfoConsentList, medicationReminderConsent, isMedsConfirmed == true)
                }
            }.show(childFragmentManager, MedicationManagerDialog::class.java.name)
        } else {
            binding.chMedicationReminder.isChecked = false
        }
    }

    /**
     * Third step. Acceptance syncs the management and information consents first. The
     * reminder-manager sheet then opens only if the cached list still lacks that consent; the sync
     * just sent is not yet reflected there. The information switch is turned on either way.
     */
    private fun onMedicationInfoDialogResult(
        medicationInfoConsentList: List<TypeInfo>,
        medicationReminderConsent: TypeInfo,
        consentAccepted: Boolean
    ) {
        if (consentAccepted) {
            viewModel.syncConsents(TypeList(medicationInfoConsentList))
            if (!hasReminderManagerConsent()) {
                ReminderBottomSheetDialog
                    .create(true, true).apply {
                        setValueCallback { reminderManaged ->
                            onReminderConsentResult(medicationReminderConsent, reminderManaged)
                        }
                    }.show(childFragmentManager, ReminderBottomSheetDialog::class.java.name)
            }
            binding.chMedicationInfoReminders.isChecked = true
        } else {
            binding.chMedicationReminder.isChecked = false
        }
    }

    /**
     * Final step. Only here, after the reminder-manager sheet is accepted, is the reminder consent
     * itself sent.
     */
    private fun onReminderConsentResult(
        medicationReminderConsent: TypeInfo,
        consentAccepted: Boolean
    ) {
        if (!consentAccepted) {
            binding.chMedicationReminder.isChecked = false
        } else {
            viewModel.syncConsents(
                TypeList(listOf(medicationReminderConsent))
            )
        }
    }

    /**
     * The accept path shared by the consent sheets. It turns the switch on and sends the consent,
     * paired with its prerequisite where it needs one. For example, ResearchInformation sends
     * [ResearchManger=true, ResearchInformation]. Any other type leaves the list empty, and an
     * empty TypeList is still sent.
     */
    private fun grantConsent(consent: TypeInfo) {
        val consentList = arrayListOf<TypeInfo>()
        when (consent.typeName) {
            ConsentType.MedicationReminder.typeName -> {
                binding.chMedicationReminder.isChecked = true
                consentList.add(consent)
                // Called after the switch is set because the tracking reads the live switch
                // states.
                trackMedicationReminders(true)
            }

            ConsentType.ResearchInformation.typeName -> {
                binding.chResearchInformation.isChecked = true
                consentList.add(TypeInfo(ConsentType.ResearchManger.typeName, true))
                consentList.add(consent)
            }

            ConsentType.MedicationInformation.typeName -> {
                binding.chMedicationInfoReminders.isChecked = true
                consentList.add(
                    TypeInfo(ConsentType.MedicationManagement.typeName, true)
                )
                consentList.add(consent)
                trackMedicationInformation(true)
            }
        }
        viewModel.syncConsents(
            TypeList(consentList)
        )
    }

    private fun setReminderChecked(isChecked: Boolean) {
        binding.chMedicationReminder.isChecked = isChecked
    }

    private fun setReminderCheckedOnDialog(isChecked: Boolean) {
        binding.chMedicationReminder.isChecked = isChecked
    }

    /**
     * Marks dialogShowing so the next onResume reloads consents. The tag lookup keeps a second
     * sheet from opening while one is attached. A missing NHS number is passed as an empty string.
     */
    private fun showPharmacySearchSheet() {
        dialogShowing = true
        if (childFragmentManager.findFragmentByTag(ActivateAlvoNiaFragment::class.java.name) == null) {
            ActivateAlvoNiaFragment.newInstance(viewModel.nhsNumberState.value ?: "")
                .apply {
                    setValueCallback { response ->
                        onPharmacySearchResult(response)
                    }
                }.show(
                    childFragmentManager, ActivateAlvoNiaFragment::class.java.name
                )

        }
    }

    /**
     * Consents are reloaded only when the sheet reports success; any other result leaves the
     * screen as it is.
     */
    private fun onPharmacySearchResult(result: ConsentState) {
        if (result.isSuccess()) {
            viewModel.syncConsents(null)
        }
    }

    /**
     * Anchored on the fragment's root view; a null message falls back to the generic
     * communication-preference error text.
     */
    private fun showSnackbar(message: String?) {
        SnackbarHelper.showError(
            view,
            message ?: getString(R.string.communication_pref_error_message)
        ).show()
    }

    /**
     * Devices for which isTiramisuOrAbove is true get the app-details screen, addressed by a
     * package: URI. Other devices get the app notification-settings screen, with the package
     * passed as an extra. Any failure to start it is only logged and the user sees nothing.
     */
    private fun openNotificationSettings(view: View) {
        try {
            val context = context
            if (context != null) {
                val intent = Intent()
                if (Notifications.isTiramisuOrAbove()) {
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    intent.addCategory(Intent.CATEGORY_DEFAULT)
                    intent.data = Uri.parse("package:${context.packageName}")
                } else {
                    intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                }
                context.startActivity(intent)
            }
        } catch (tx: Exception) {
            ErrorLogger.log(tx)
        }
    }

    /**
     * MEDICATION_MANAGEMENT is "True" when this call is for a selection or the cached list already
     * holds management consent. The reminder and information values are read from the switches as
     * they are now, so callers set the switch before calling.
     */
    private fun trackMedicationInformation(isMedicationInformationSelected: Boolean) {
        val medicationInfoHashMap = HashMap<EventParameter, String>()
        medicationInfoHashMap[EventParameter.MEDICATION_MANAGEMENT] =
            if (isMedicationInformationSelected || hasMedicationManagementConsent()) "True" else "False"
        medicationInfoHashMap[EventParameter.MEDICATION_REMINDER] =
            if (binding.chMedicationReminder.isChecked) "True" else "False"
        medicationInfoHashMap[EventParameter.MEDICATION_INFORMATION] =
            if (binding.chMedicationInfoReminders.isChecked) "True" else "False"
        medicationInfoHashMap[EventParameter.PAGE_NAME] =
            ScreenName.COMMUNICATION_PREFERENCES.value
        AnalyticsTracker.trackEventWithParams(
            EventCategory.MEDICATION_INFORMATION,
            EventName.MEDICATION_INFORMATION,
            medicationInfoHashMap
        )
    }

    /**
     * Same event layout as trackMedicationInformation, sent under the reminders category. For
     * example, after a revert, the reminder switch is already off, so MEDICATION_REMINDER is
     * "False".
     */
    private fun trackMedicationReminders(isMedicationRemindersSelected: Boolean) {
        val medicationReminderHashMap = HashMap<EventParameter, String>()
        medicationReminderHashMap[EventParameter.MEDICATION_MANAGEMENT] =
            if (isMedicationRemindersSelected || hasMedicationManagementConsent()) "True" else "False"
        medicationReminderHashMap[EventParameter.MEDICATION_REMINDER] =
            if (binding.chMedicationReminder.isChecked) "True" else "False"
        medicationReminderHashMap[EventParameter.MEDICATION_INFORMATION] =
            if (binding.chMedicationInfoReminders.isChecked) "True" else "False"
        medicationReminderHashMap[EventParameter.PAGE_NAME] =
            ScreenName.COMMUNICATION_PREFERENCES.value
        AnalyticsTracker.trackEventWithParams(
            EventCategory.MEDICATION_REMINDERS,
            EventName.MEDICATION_REMINDERS,
            medicationReminderHashMap
        )
    }

    /**
     * Marks dialogShowing for the next resume. canCloseOnAction is false, so the sheet is not set
     * to close when its CTA opens pharmacy search. The negative action does nothing beyond what
     * the sheet itself does. When a sheet with the tag already exists, that instance is shown
     * again instead of a new one being built.
     */
    @SuppressLint("ResourceType")
    private fun showNominateDialog() {
        dialogShowing = true
        val dialogFragment =
            childFragmentManager.findFragmentByTag(CustomBottomSheetDialogFragment::class.java.name)
        if (dialogFragment == null) {
            val argument = CustomBottomSheetDialogArgument(
                title = R.string.nominate_modal_title,
                descriptionOne = SpannableString(getString(R.string.nominate_modal_description)),
                descriptionTwo = SpannableString(""),
                ctaName = getString(R.string.nominate_modal_positive_cta),
                ctaCallBack = ActionCallback { navigateToAlvoNiaSearch() },
                isNegativeActionAvailable = true,
                canCloseOnAction = false,
                negativeAction = ActionCallback { doNothing() }
            )
            CustomBottomSheetDialogFragment(argument).show(
                childFragmentManager, CustomBottomSheetDialogFragment::class.java.name
            )
        } else {
            (dialogFragment as CustomBottomSheetDialogFragment).show(
                childFragmentManager,
                CustomDialogFragment::class.java.name
            )
        }
    }

    private fun doNothing() {}

    /**
     * Shared by the research and medication-information switches. consentTitle becomes the CTA
     * label and consentMessage the second description, empty by default. Accept routes to
     * grantConsent and decline to revertConsent for the consent passed in. When a sheet with the
     * tag already exists, that instance is reused with its own arguments.
     */
    private fun showResearchConsentDialog(
        @StringRes title: Int,
        consentTitle: String,
        description: SpannableString,
        consentMessage: SpannableString = SpannableString(""),
        consent: TypeInfo,
    ) {
        val dialogFragment =
            childFragmentManager.findFragmentByTag(CustomBottomSheetDialogFragment::class.java.name)
        if (dialogFragment == null) {
            val argument = CustomBottomSheetDialogArgument(
                title = title,
                descriptionOne = description,
                descriptionTwo = consentMessage,
                ctaName = consentTitle,
                ctaCallBack = ActionCallback { onResearchConsentAccepted(consent) },
                isNegativeActionAvailable = true,
                canCloseOnAction = true,
                negativeAction = ActionCallback {
                    onResearchConsentDeclined(consent)
                },
            )
            CustomBottomSheetDialogFragment(argument).show(
                childFragmentManager, CustomBottomSheetDialogFragment::class.java.name
            )
        } else {
            (dialogFragment as CustomBottomSheetDialogFragment).show(
                childFragmentManager,
                CustomDialogFragment::class.java.name
            )
        }
    }

    /**
     * The route is addressed by a string key that the router must recognise.
     */
    private fun navigateToAlvoNiaSearch() {
        rxRouter.navigateTo("SMART_PHARMACY_SEARCH_SCREEN")
    }

    private fun onResearchConsentAccepted(consent: TypeInfo) {
        grantConsent(consent)
    }

    private fun onResearchConsentDeclined(consent: TypeInfo) {
        revertConsent(consent)
    }

    /**
     * Mirrors one server consent onto its switch. Containers are revealed only once
     * viewModel.consentFetched is true, and the research row also needs promptEnabled. A null item
     * or an unhandled type changes nothing.
     */
    private fun applyConsentState(consent: ConsentItem?) = consent?.let {
        when (it.getType()) {
            ConsentType.Marketing -> {
                binding.chMarketingCommunication.isChecked = it.isOptedIn
                if (viewModel.consentFetched)
                    binding.marketingContainer.visibility = View.VISIBLE
            }
            ConsentType.AppointmentReminder -> {
                binding.chAppointmentReminders.isChecked = it.isOptedIn
                if (viewModel.consentFetched)
                    binding.appointmentReminderContainer.visibility = View.VISIBLE
            }
            ConsentType.MedicationOrderUpdates -> {
                binding.chMedicationOrderSwitch.isChecked = it.isOptedIn
            }
            ConsentType.ResearchInformation -> {
                binding.chResearchInformation.isChecked = it.isOptedIn
                if (viewModel.consentFetched && viewModel.promptEnabled)
                    binding.researchInformationContainer.visibility = View.VISIBLE
            }
            ConsentType.MedicationReminder -> {
                // Shown on only if medication management is opted in as well. For example,
                // reminder opted in without management shows the switch off and calls
                // resetReminders. The check reads the whole cached list, so item order does not
                // matter.
                binding.chMedicationReminder.isChecked = hasMedicationManagementConsent() && it.isOptedIn
                val context = context
                if (hasMedicationManagementConsent() && it.isOptedIn && context != null) {
                    // Keeps reminders on the device in step with the consent: they are updated
                    // when both consents hold, otherwise reset, and skipped when there is no
                    // context.
                    viewModel.updateMedicationReminder(context, true)
                } else context?.let { viewModel.resetReminders(context) }
                if (viewModel.consentFetched)
                    binding.fifthRow.visibility = View.VISIBLE
            }

            ConsentType.MedicationInformation -> {
                // Uses the same management prerequisite as the reminder row, but touches no
                // reminders on the device.
                binding.chMedicationInfoReminders.isChecked = hasMedicationManagementConsent() && it.isOptedIn
                if (viewModel.consentFetched)
                    binding.thirdRow.visibility = View.VISIBLE
            }
            else -> {}
        }

    }

    companion object {
        /**
         * JvmStatic exposes newInstance as a static method for Java callers; the fragment takes no
         * arguments.
         */
        @JvmStatic
        fun newInstance() = CommunicationPreferenceFragment()
    }
}
