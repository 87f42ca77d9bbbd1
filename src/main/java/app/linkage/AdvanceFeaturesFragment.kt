/*
 * Settings screen with consent switches for NHS number, research, medication management,
 * medication reminders and medical records. It keeps the switches in step with consent data from
 * CommunicationPreferenceViewModel and sends user changes back through it. onViewCreated asks the
 * view model to sync, and the consentsState observer passes each Resource to
 * onConsentStateChanged, which binds flags and ticks switches. Each switch listener builds
 * TypeInfo entries that saveConsentChange records locally and syncConsents sends as a TypeList.
 * Turning off any consent except medical records first opens a confirmation dialog. On error,
 * pendingConsents decides whether the whole content is hidden or each failed consent shows its own
 * message.
 */
package app.linkage

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.appointments.CommunicationPreferenceViewModel
import app.consent.model.ConsentItem
import app.consent.model.ConsentItem.ConsentType
import app.contact.TypeInfo
import app.contact.TypeList
import app.databinding.FragmentSettingsBinding
import app.payment.SnackbarFragment
import app.resource.Resource
import app.resource.ResourceState
import app.ui.dialog.MedicationManagerDialog
import app.ui.dialog.MedsManagerBottomSheetFragment
import app.ui.dialog.ReminderBottomSheetDialog
import app.ui3.SpanUtils
import app.formatting.ReminderDateFormatter
import app.ui.ActionCallback
import app.util.ScreenTracker
import app.util.SettingsStore
import java.util.TimeZone
import javax.inject.Inject
import uk.co.patient.rennevo.R

class AdvanceFeaturesFragment : SnackbarFragment() {

    /**
     * Read only in initializeScreen to pick the reminder time zone. The isInitialized guard there
     * lets the screen fall back to the device zone when this was never set.
     */
    @Inject
    internal lateinit var prefsHelper: SettingsStore
    /**
     * Both are assigned in onCreateView, and almost every other method reads them, so nothing here
     * may run before that.
     */
    lateinit var binding: FragmentSettingsBinding
    lateinit var viewModel: CommunicationPreferenceViewModel

    /**
     * Used only by the communication-preferences link built in buildCommunicationLink.
     */
    @Inject
    lateinit internal var rxRouter: ScreenTracker

    @SuppressLint("ResourceType")
    private fun showConsentDialog(consent: TypeInfo, message: SpannableString) {
        // The lookup uses the class name as tag, so a repeat tap does not add a second dialog. A
        // found instance is shown again with the argument it was built with, not the consent and
        // message passed in this call.
        val dialog = childFragmentManager.findFragmentByTag(TurnOffConsentDialogFragment::class.java.name)
        if (dialog == null) {
            // The switch already shows off when this dialog opens. Positive stores and syncs the
            // off state through saveConsent; negative ticks the switch back on through
            // restoreSwitchState.
            val dialogArgument = TurnOffConsentDialogFragment.TurnOffDialogArgument(
                description = message,
                ctaPositiveCallBack = ActionCallback { onConsentAccepted(consent) },
                ctaNegativeCallBack = ActionCallback { onConsentRejected(consent) }
            )

            val dialogFragment = TurnOffConsentDialogFragment(dialogArgument)
            dialogFragment.show(childFragmentManager, TurnOffConsentDialogFragment::class.java.name)
        } else {
            (dialog as TurnOffConsentDialogFragment).show(childFragmentManager, TurnOffConsentDialogFragment::class.java.name)
        }
    }

    private fun onConsentAccepted(consent: TypeInfo) {
        saveConsent(consent)
    }

    private fun onConsentRejected(consent: TypeInfo) {
        restoreSwitchState(consent)
    }

    // --- NHS Number ---

    private fun setupNhsNumberSwitch() {
        // swEmail carries the UseNhsNumber consent. isPressed is true only while the user is
        // touching the switch, so isChecked writes from updateSwitchStates or restoreSwitchState
        // fire this listener without opening a dialog or syncing.
        binding.swEmail.setOnCheckedChangeListener { button, enabled ->
            val consent = TypeInfo(ConsentType.UseNhsNumber.typeName, enabled, 2)
            if (button.isPressed) {
                if (enabled.not()) {
                    showConsentDialog(
                        consent,
                        buildCommunicationLink(getString(R.string.text_nhs_dialog_description))
                    )
                } else {
                    viewModel.saveConsentChange(consent)

                    // When nhsNumberVisible is set, enabling the NHS number also enables
                    // MedicalRecords, both locally and in the same sync request.
                    // setupMedicalRecordsSwitch pairs them the other way round.
                    if (viewModel.nhsNumberVisible) {
                        val medicalRecords = TypeInfo(ConsentType.MedicalRecords.typeName, enabled, 2)
                        viewModel.saveConsentChange(medicalRecords)
                        viewModel.syncConsents(
                            TypeList(listOf(consent, TypeInfo(ConsentType.MedicalRecords.typeName, enabled, 2)))
                        )
                    } else {
                        viewModel.syncConsents(TypeList(listOf(consent)))
                    }
                }
            }
        }

        // LinkMovementMethod is what lets the link spans in this text receive taps. If
        // setupMedicalRecordsSwitch runs later, it replaces this text.
        binding.tvLabelFifteen.text = viewModel.buildPrivacyPolicyText(
            requireContext(),
            getString(R.string.text_user_nhs_number_description)
        )
        binding.tvLabelFifteen.movementMethod = LinkMovementMethod.getInstance()
    }

    // --- Research ---
    private fun onResearchToggled(button: CompoundButton, enabled: Boolean) {
        // Enabling research syncs ResearchManger together with ResearchInformation set to true.
        // Unlike the other switches, it never calls saveConsentChange first.
        val consent = TypeInfo(
            ConsentType.ResearchManger.typeName,
            enabled,
            2
        )

        if (button.isPressed) {
            if (enabled.not()) {
                showConsentDialog(
                    consent,
                    buildCommunicationLink(getString(R.string.text_clinical_dialog_description))
                )
            } else {
                viewModel.syncConsents(
                    TypeList(
                        listOf(
                            consent,
                            TypeInfo(
                                ConsentType.ResearchInformation.typeName,
                                true
                            )
                        )
                    )
                )
            }
        }
    }

    /**
     * applyConsentStatus calls this for a failed research entry. It sets the analyticsEnabled
     * binding variable to false, then writes the error into tvLabelOne.
     */
    private fun handleResearchResult(researchConsent: TypeInfo) {
        binding.setAnalyticsEnabled(false)

        // A negative position selects the plain message with no retry. Entries built by the
        // switches carry position 2, so they get the retry form below.
        if (researchConsent.position < 0) {
            val defaultMessage = SpannableString(getString(R.string.error_clinical_study_failed))
            binding.tvLabelOne.setText(defaultMessage)
            binding.tvLabelOne.movementMethod = LinkMovementMethod.getInstance()
        } else {
            val researchErrorString =
                SpannableString(getString(R.string.error_clinical_study_failed_retry))
            val fullMessage = getString(R.string.error_clinical_study_failed_retry)
            val retryText = getString(R.string.error_action_try_again)

            // The phrase error_action_try_again inside the message becomes a clickable span in the
            // secondary colour. Tapping it resends whatever list pendingConsents holds at that
            // moment.
            SpanUtils.applyClickSpan(
                researchErrorString,
                fullMessage,
                retryText,
                ContextCompat.getColor(requireContext(), R.color.secondary)
            ) {
                // If the value is not a TypeList, the safe cast gives null, and syncConsents
                // receives the same argument that onViewCreated uses for the first load.
                viewModel.syncConsents(viewModel.pendingConsents?.value as? TypeList)
            }

            binding.tvLabelOne.setText(researchErrorString)
            binding.tvLabelOne.movementMethod = LinkMovementMethod.getInstance()
        }
    }
    // --- Medication Management  ---
    private fun setupMedicationSwitch() {
        // swBiometric carries the MedicationManagement consent.
        binding.swBiometric.setOnCheckedChangeListener { button, enabled ->
            val managementConsent = TypeInfo(ConsentType.MedicationManagement.typeName, enabled, 2)

            if (button.isPressed) {
                if (!enabled) {
                    showConsentDialog(
                        managementConsent,
                        buildCommunicationLink(getString(R.string.text_meds_management_warning_msg))
                    )
                } else {
                    viewModel.saveConsentChange(managementConsent)

                    // If a MedicationManagerDialog with this tag is already attached, the elvis
                    // returns it and nothing new is shown. The consent is saved locally before the
                    // dialog opens. A null answer from the dialog counts as a decline.
                    childFragmentManager
                        .findFragmentByTag(MedicationManagerDialog::class.java.name)
                        ?: MedicationManagerDialog.newInstance(true).also { dialog ->
                            dialog.setValueCallback {
                                onMedicationInfoConfirmed(managementConsent, this, it == true)
                            }
                            dialog.show(childFragmentManager, MedicationManagerDialog::class.java.name)
                        }
                }
            }
        }

        binding.tvLabelSeven.text =
            viewModel.buildPrivacyPolicyText(requireContext(), getString(R.string.text_meds_management_msg))
        binding.tvLabelSeven.movementMethod = LinkMovementMethod.getInstance()
    }
    /**
     * Accepting syncs MedicationManagement together with MedicationInformation set to true. In
     * both branches the switch is then set to match the answer.
     */
    private fun onMedicationInfoConfirmed(
        medsManagementConsent: TypeInfo,
        fragment: AdvanceFeaturesFragment,
        accepted: Boolean
    ) {
        // A decline syncs nothing, stores the consent as off locally and unticks the switch.
        // Because that is a programmatic change, the listener ignores it.
        if (accepted) {
            viewModel.syncConsents(
                TypeList(
                    listOf(
                        medsManagementConsent,
                        TypeInfo(ConsentType.MedicationInformation.typeName, true)
                    )
                )
            )
        } else {
            viewModel.saveConsentChange(TypeInfo(ConsentType.MedicationManagement.typeName, false, 2))
        }
        binding.swBiometric.isChecked = accepted
    }

    /**
     * Same shape as handleResearchResult, for medication management. It sets the pushOptIn binding
     * variable to false and writes into tvLabelTwelve, with a negative position again meaning no
     * retry link.
     */
    private fun handleMedicationError(managementConsent: TypeInfo) {
        binding.setPushOptIn(false)

        if (managementConsent.position < 0) {
            val defaultMessage = SpannableString(getString(R.string.error_meds_mgr_failed))
            binding.tvLabelTwelve.setText(defaultMessage)
            binding.tvLabelTwelve.movementMethod = LinkMovementMethod.getInstance()
        } else {
            val retryErrorString =
                SpannableString(getString(R.string.error_meds_mgr_failed_retry))
            val fullMessage = getString(R.string.error_meds_mgr_failed_retry)
            val retryText = getString(R.string.error_action_try_again)

            SpanUtils.applyClickSpan(
                retryErrorString,
                fullMessage,
                retryText,
                ContextCompat.getColor(requireContext(), R.color.secondary)
            ) {
                viewModel.syncConsents(viewModel.pendingConsents?.value as? TypeList?)
            }

            binding.tvLabelTwelve.setText(retryErrorString)
            binding.tvLabelTwelve.movementMethod = LinkMovementMethod.getInstance()
        }
    }


    // --- Reminders ---
    private fun setupReminderSwitch() {
        // swLocation carries MedicationReminderManager. Enabling it picks one of three paths from
        // the last loaded consent list in consentsState, not from changes saved locally since
        // then.
        binding.swLocation.setOnCheckedChangeListener { button, enabled ->
            val reminderConsent = TypeInfo(ConsentType.MedicationReminderManager.typeName, enabled, 2)
            if (button.isPressed) {
                if (!enabled) {
                    showConsentDialog(
                        reminderConsent,
                        buildCommunicationLink(getString(R.string.text_meds_management_warning_msg))
                    )
                } else {
                    // Neither consent is opted in. The bottom sheet starts the chain
                    // onReminderConfirmed → onReminderDialogConfirmed → onReminderDeclined, and no
                    // step of that chain calls syncConsents.
                    if (!hasMedicationReminderConsent() && !hasMedicationManagementConsent()) {
                        MedsManagerBottomSheetFragment.create(true)
                            .also { dialog ->
                                dialog.setCallback { onReminderConfirmed(this, it) }
                                dialog.show(childFragmentManager, MedsManagerBottomSheetFragment::class.java.name)
                            }
                    } else if (!hasMedicationReminderConsent() && hasMedicationManagementConsent()) {
                        // Reminders are off but management is on, so only the reminder sheet is
                        // shown. Its answer sets the switch directly through setReminderSwitch.
                        ReminderBottomSheetDialog.create(true, true)
                            .also { dialog ->
                                dialog.setValueCallback { setReminderSwitch(this, it) }
                                dialog.show(childFragmentManager, ReminderBottomSheetDialog::class.java.name)
                            }
                    } else {
                        // Reminders are already opted in in the loaded list. The change is saved,
                        // then synced together with management and reminder entries set to true.
                        viewModel.saveConsentChange(reminderConsent)
                        val consents = listOf(
                            reminderConsent,
                            TypeInfo(ConsentType.MedicationManagement.typeName, true),
                            TypeInfo(ConsentType.MedicationReminder.typeName, true)
                        )
                        viewModel.syncConsents(TypeList(consents))
                    }
                }
            }
        }

        // context?.let leaves the text null when the fragment is detached, instead of throwing as
        // requireContext would.
        binding.tvLabelTen.text = context?.let {
            viewModel.buildPrivacyPolicyText(it, getString(R.string.text_meds_reminder_msg))
        }
        binding.tvLabelTen.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * First step of the reminder chain. A decline unticks swLocation; because that is a
     * programmatic write, the reminder listener ignores it.
     */
    private fun onReminderConfirmed(
        fragment: AdvanceFeaturesFragment,
        accepted: Boolean
    ) {
        if (accepted) {
            MedicationManagerDialog.newInstance(true)
                .also { dialog ->
                    dialog.setValueCallback { onReminderDialogConfirmed(fragment, it == true) }
                    dialog.show(childFragmentManager, MedicationManagerDialog::class.java.name)
                }
        } else {
            binding.swLocation.isChecked = false
        }
    }

    /**
     * On acceptance, swBiometric is ticked programmatically, so the medication listener neither
     * saves nor syncs. The reminder sheet is offered only if the loaded list still lacks reminder
     * consent.
     */
    private fun onReminderDialogConfirmed(
        fragment: AdvanceFeaturesFragment,
        accepted: Boolean
    ) {
        if (accepted) {
            binding.swBiometric.isChecked = true
            if (!hasMedicationReminderConsent()) {
                ReminderBottomSheetDialog.create(true, true)
                    .also { dialog ->
                        dialog.setValueCallback {
                            onReminderDeclined(fragment, it)
                        }
                        dialog.show(childFragmentManager, ReminderBottomSheetDialog::class.java.name)
                    }
            }
        } else {
            binding.swLocation.isChecked = false
        }
    }

    /**
     * Only a decline changes anything: it unticks swLocation. An acceptance leaves the switch
     * ticked as the user left it.
     */
    private fun onReminderDeclined(
        fragment: AdvanceFeaturesFragment,
        accepted: Boolean
    ) {
        if (accepted)
            return
        binding.swLocation.isChecked = accepted
    }

    /**
     * Mirrors the sheet's answer straight onto the switch, e.g. false unticks it.
     */
    private fun setReminderSwitch(
        fragment: AdvanceFeaturesFragment,
        accepted: Boolean
    ) {
        binding.swLocation.isChecked = accepted
    }

    /**
     * Same shape as the other error handlers, for the NHS number. It sets the notificationsEnabled
     * binding variable to false and writes into tvLabelFourteen.
     */
    private fun handleNhsError(usageConsent: TypeInfo) {
        binding.setNotificationsEnabled(false)

        if (usageConsent.position < 0) {
            val defaultMessage = SpannableString(getString(R.string.error_nhs_failed))
            binding.tvLabelFourteen.setText(defaultMessage)
            binding.tvLabelFourteen.movementMethod = LinkMovementMethod.getInstance()
        } else {
            val retryErrorString =
                SpannableString(getString(R.string.error_nhs_failed_retry))
            val fullMessage = getString(R.string.error_nhs_failed_retry)
            val retryText = getString(R.string.error_action_try_again)

            SpanUtils.applyClickSpan(
                retryErrorString,
                fullMessage,
                retryText,
                ContextCompat.getColor(requireContext(), R.color.secondary)
            ) {
                viewModel.syncConsents(viewModel.pendingConsents?.value as? TypeList)
            }

            binding.tvLabelFourteen.setText(retryErrorString)
            binding.tvLabelFourteen.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * saveConsentChange runs before the isPressed check, so programmatic ticks from
     * updateSwitchStates are also recorded locally. Turning this off syncs it alone without a
     * dialog; turning it on also turns on UseNhsNumber.
     */
    private fun setupMedicalRecordsSwitch() {
        binding.swPush.setOnCheckedChangeListener { button, enabled ->
            val consent = TypeInfo(ConsentType.MedicalRecords.typeName, enabled, 2)
            viewModel.saveConsentChange(consent)
            if (button.isPressed) {
                if (!enabled) {
                    viewModel.syncConsents(TypeList(listOf(consent)))
                } else {
                    val nhsNumberConsent = TypeInfo(ConsentType.UseNhsNumber.typeName, enabled, 2)
                    viewModel.saveConsentChange(nhsNumberConsent)
                    viewModel.syncConsents(TypeList(listOf(consent, nhsNumberConsent)))
                }
            }
        }

        // Replaces the linked text that setupNhsNumberSwitch put into tvLabelFifteen with a plain
        // string, with no movement method needed.
        binding.tvLabelFifteen.text = getString(R.string.text_user_nhs_number_medical_record_description)
        binding.tvLabelFive.text =
            viewModel.buildPrivacyPolicyText(requireContext(), getString(R.string.text_medical_record_consent_description))
        binding.tvLabelFive.movementMethod = LinkMovementMethod.getInstance()
    }
    // --- Consent Management ---
    private fun bindConsentUi() {
        // emailOptIn goes back to false, and the three flags the error handlers clear go back to
        // true, so each Success wipes earlier error states.
        binding.setEmailOptIn(false)
        binding.setNotificationsEnabled(true)
        binding.setPushOptIn(true)
        binding.setAnalyticsEnabled(true)

        binding.setBiometricEnabled(viewModel.showMedicationInfo)
        binding.setSmsOptIn(viewModel.medicationEnabled)
        binding.setMarketingOptIn(viewModel.showNhsNumber)
        binding.setLocationEnabled(viewModel.promptEnabled)
        binding.setConsentGiven(viewModel.nhsNumberVisible)

        // This runs on every Success. setOnCheckedChangeListener replaces any previous listener,
        // so repeated calls leave one listener on swPush.
        if (viewModel.nhsNumberVisible) {
            setupMedicalRecordsSwitch()
        }
    }

    private fun updateSwitchStates(consents: List<ConsentItem>?) {
        // A null list changes nothing, and types without a case here are ignored. Both medication
        // cases update or reset reminders, so when both entries are present the later one in the
        // list makes the last call. For example, management opted in followed by reminder manager
        // not opted in ends with resetReminders.
        consents?.forEach { consent ->
            when (consent.getType()) {
                ConsentType.MedicationManagement -> {
                    binding.swBiometric.isChecked = consent.isOptedIn
                    if (consent.isOptedIn) {
                        context?.let { viewModel.updateMedicationReminder(it, true) }
                    } else {
                        context?.let { viewModel.resetReminders(it) }
                    }
                }

                ConsentType.MedicationReminderManager -> {
                    binding.swLocation.isChecked = consent.isOptedIn
                    if (consent.isOptedIn) {
                        context?.let { viewModel.updateMedicationReminder(it, true) }
                    } else {
                        context?.let { viewModel.resetReminders(it) }
                    }
                }

                ConsentType.UseNhsNumber -> binding.swEmail.isChecked = consent.isOptedIn
                ConsentType.ResearchManger -> binding.swSms.isChecked = consent.isOptedIn
                ConsentType.MedicalRecords -> binding.swPush.isChecked = consent.isOptedIn

                else -> {}
            }
        }
    }

    private fun applyConsentStatus() {
        // Matching is by typeName, and only three types have handlers. Reminder-manager and
        // medical-records entries in the pending list produce no message.
        val pendingConsents: TypeList? = viewModel.pendingConsents?.value as? TypeList
        pendingConsents?.types?.forEach { consent ->
            when (consent.typeName) {
                ConsentType.MedicationManagement.typeName -> handleMedicationError(consent)
                ConsentType.UseNhsNumber.typeName -> handleNhsError(consent)
                ConsentType.ResearchManger.typeName -> handleResearchResult(consent)
            }
        }
    }

    private fun setLoadingVisibility(visibility: Int) {
        binding.pbLoading.visibility = visibility
    }

    override fun showError(message: String) {
        val pendingConsents = viewModel.pendingConsents?.value as? TypeList
        // With no pending list, emailOptIn is set and the whole content is hidden. Otherwise,
        // per-consent messages are shown and the content stays visible. The message argument is
        // not read.
        if (pendingConsents == null) {
            binding.setEmailOptIn(true)
            binding.svContent.visibility = View.GONE
        } else {
            binding.setEmailOptIn(false)
            applyConsentStatus()
            binding.svContent.visibility = View.VISIBLE
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_advance_features, container, false)
        // Passing this scopes the view model to this fragment rather than its activity.
        viewModel = ViewModelProvider(this, viewModelFactory)[CommunicationPreferenceViewModel::class.java]
        return binding.root
    }

    override fun onDestroy() {
        // The guard avoids touching the lateinit when onCreateView never ran, since reading it
        // uninitialized would throw.
        if (::viewModel.isInitialized) viewModel.clearDisposables()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The load request is made before initializeScreen registers the observer on
        // consentsState.
        viewModel.syncConsents(null)
        initializeScreen()
    }

    override fun showLoading() {
        setLoadingVisibility(View.VISIBLE)

    }

    override fun hideLoading() {
        setLoadingVisibility(View.GONE)
    }

    /**
     * The consent is saved locally, then sent together with the entries that depend on it. For
     * example, turning MedicationManagement off sends four entries, all false: management,
     * information, reminder and reminder manager.
     */
    private fun saveConsent(consent: TypeInfo) {
        viewModel.saveConsentChange(consent)
        val consents = when {
            consent.typeName == ConsentType.MedicationManagement.typeName -> listOf(
                consent,
                TypeInfo(ConsentType.MedicationInformation.typeName, false),
                TypeInfo(ConsentType.MedicationReminder.typeName, false),
                TypeInfo(ConsentType.MedicationReminderManager.typeName, false)
            )

            consent.typeName == ConsentType.MedicationReminderManager.typeName -> listOf(
                consent,
                TypeInfo(ConsentType.MedicationReminder.typeName, false)
            )

            consent.typeName == ConsentType.ResearchManger.typeName -> listOf(
                consent,
                TypeInfo(ConsentType.ResearchInformation.typeName, false)
            )

            consent.typeName == ConsentType.UseNhsNumber.typeName -> {
                if (viewModel.nhsNumberVisible) {
                    // The medical-records entry is saved locally with position 2 but sent without
                    // a position argument.
                    val medicalRecords = TypeInfo(ConsentType.MedicalRecords.typeName, false, 2)
                    viewModel.saveConsentChange(medicalRecords)
                    listOf(
                        consent,
                        TypeInfo(ConsentType.MedicalRecords.typeName, false)
                    )
                } else listOf(consent)
            }

            else -> listOf(consent)
        }

        viewModel.syncConsents(TypeList(consents))
    }

    private fun onConsentStateChanged(fragment: AdvanceFeaturesFragment, result: Resource<List<ConsentItem>>) {
        // Loading shows the spinner. Success shows the content, resets flags, then ticks switches,
        // in that order. Error shows messages and hides the spinner. Any other state is ignored.
        when (result.state) {
            ResourceState.Loading -> setLoadingVisibility(View.VISIBLE)

            ResourceState.Success -> {
                setLoadingVisibility(View.GONE)
                binding.svContent.visibility = View.VISIBLE
                bindConsentUi()
                updateSwitchStates(result.data)
            }

            ResourceState.Error -> {
                showError("")
                setLoadingVisibility(View.GONE)
            }

            else -> {}
        }
    }

    /**
     * Undoes the off position after a dialog is cancelled. There is no medical-records case
     * because that switch never opens the dialog.
     */
    private fun restoreSwitchState(consent: TypeInfo) {
        when (consent.typeName) {
            ConsentType.MedicationManagement.typeName -> {
                binding.swBiometric.isChecked = true
            }

            ConsentType.MedicationReminderManager.typeName -> {
                binding.swLocation.isChecked = true
            }

            ConsentType.UseNhsNumber.typeName -> {
                binding.swEmail.isChecked = true
            }

            ConsentType.ResearchManger.typeName -> {
                binding.swSms.isChecked = true
            }

        }
    }

    private fun hasMedicationManagementConsent(): Boolean {
        // Null state, null data, or no opted-in entry of this type all give false; the == true
        // comparison turns a null result into false.
        val currentList = viewModel.consentsState.value?.data
        return currentList?.any {
            it.getType() == ConsentType.MedicationManagement && it.isOptedIn
        } == true
    }

    private fun hasMedicationReminderConsent(): Boolean {
        val currentList = viewModel.consentsState.value?.data
        return currentList?.any {
            it.getType() == ConsentType.MedicationReminderManager && it.isOptedIn
        } == true
    }

    /**
     * The phrase text_communication_preferences inside message is made bold and coloured as a
     * link. Tapping it navigates to the communication preferences screen via rxRouter.
     */
    private fun buildCommunicationLink(message: String): SpannableString {
        val spannable = SpannableString(message)
        val clickableText = getString(R.string.text_communication_preferences)

        SpanUtils.applyBoldSpan(spannable, message, clickableText)
        SpanUtils.applyClickSpan(spannable, message, clickableText, ContextCompat.getColor(context!!, R.color.link_color)) {
            rxRouter.navigate("USER_COMMUNICATION_PREFERENCES")
        }

        return spannable
    }

    fun initializeScreen() {
        // viewLifecycleOwner ties the observer to the view, so this must run after onCreateView,
        // as onViewCreated does.
        viewModel.consentsState.observe(viewLifecycleOwner) { result ->
            onConsentStateChanged(this, result)
        }

        // Uses the stored default time zone when prefsHelper is injected and the value is not
        // empty; otherwise it uses the device's default zone.
        ReminderDateFormatter.setTimeZone(
            if (::prefsHelper.isInitialized && prefsHelper.defaultTimezone.isNotEmpty()) {
                TimeZone.getTimeZone(prefsHelper.defaultTimezone)
            } else {
                TimeZone.getDefault()
            }
        )
        // Listeners are attached after the observer. The medical-records listener is attached
        // later, by bindConsentUi, on each successful load.
        setupNhsNumberSwitch()
        setupMedicationSwitch()
        setupReminderSwitch()
        setupResearchSwitch()
    }

    companion object {
        /**
         * A new instance is returned on every call.
         */
        @JvmStatic
        fun getInstance(): AdvanceFeaturesFragment {
            // Takes no arguments; everything the screen shows comes from the view model after
            // creation.
            return AdvanceFeaturesFragment()
        }
    }

    /**
     * Routes every swSms change to onResearchToggled, which applies the isPressed filter itself.
     */
    private fun setupResearchSwitch() {
        binding.swSms.setOnCheckedChangeListener { button, enabled ->
            onResearchToggled(button, enabled)
        }
    }
}
