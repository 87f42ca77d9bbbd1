/*
 * Backs a communication preferences screen: it loads account-based visibility flags at
 * construction, fetches and saves the user's consents, derives the NHS number prompt state, keeps
 * local medication reminder alarms in step with consent, and builds styled texts. The init
 * subscription fills the public flags, and promptEnabled among them gates updatePromptState. So a
 * consent fetch that completes before the account stream has emitted leaves the prompt hidden.
 * Saves go through syncConsents, which either reloads everything via fetchUserConsent or sends the
 * changes and patches the list in consentsState. Results reach the UI through LiveData fields, and
 * errors are reported under logTag.
 */
package app.appointments

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import analytics2.AnalyticsTracker
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import app.articles.UseCasesWrapper
import app.config.ResearchManagerConfig
import app.config.UserAccount
import app.consent.model.ConsentItem
import app.consent.model.ConsentPreferences
import app.contact.TypeInfo
import app.contact.TypeList
import app.flags.ViewState
import app.formatting.ReminderDateFormatter
import app.medication.AlarmReminder
import app.medication.reminders.ClearRemindersUseCase
import app.medication.reminders.GetReminderListUseCase
import app.medication.reminders.LorbeRixAlarms
import lorberix.FrequencyType
import app.mapper4.ItemListMapper
import app.medication.reminders.LorbeRixRepoWrapper
import app.navigation.args.WebViewArguments
import app.resource.BaseViewModel2
import app.resource.plusAssign
import app.resource.Resource
import io.reactivex.rxjava3.functions.BiFunction
import app.common.Pair2
import app.rx.RxSchedulers
import app.repo.CacheManager
import app.ui3.SpanUtils
import app.settings2.CommunicationPreferencesUseCase
import app.usecase.FetchUserConsentUseCase
import app.usecase.UpdateUserConsentUseCase
import app.usertracking.UserTrackingCombiner
import app.usertracking.UserTrackingFetchUseCase
import app.util.CustomTabsLauncher
import io.reactivex.rxjava3.core.Observable
import uk.co.patient.rennevo.R

class CommunicationPreferenceViewModel(
    useCasesWrapper: UseCasesWrapper,
    repoWrapper: LorbeRixRepoWrapper
) : BaseViewModel2() {

    private val userSessionService = useCasesWrapper.userSessionApiService
    private val cacheContext: CacheManager = useCasesWrapper.cacheContext

    private val consentUseCases =
        FetchUserConsentUseCase(useCasesWrapper)

    private val nhsConsentUseCase = UpdateUserConsentUseCase(userSessionService, cacheContext)
    private val userTrackingUseCase =
        CommunicationPreferencesUseCase(userSessionService, cacheContext)
    private val nhsPromptUseCase = UserTrackingFetchUseCase(userSessionService, cacheContext)

    val consentsState: MutableLiveData<Resource<List<ConsentItem>>> = MutableLiveData()
    /**
     * Holds changes that failed to save so they can be offered again; syncConsents clears it when
     * there is nothing to send.
     */
    var pendingConsents: MutableLiveData<TypeList>? = MutableLiveData()
    private val nhsNumberCheckUseCase: UserTrackingCombiner =
        UserTrackingCombiner(useCasesWrapper)

    val promptState = MutableLiveData<PromptState>()
    var showPromptState = MutableLiveData<Boolean>()
    val nhsNumberState = MutableLiveData<String>()

    private val consentMapper = ItemListMapper()

    private val logTag = "CommunicationPreferenceViewModel"
    /**
     * Set true once fetchUserConsent delivers, and set false again after a successful save.
     */
    var consentFetched = false
    var showNhsNumber = false
    var showMedicalRecords = false
    var showMedicationInfo = false
    var promptEnabled = false
    var showRecordsAccess = false
    var nhsNumberVisible = false
    var medicationEnabled = false

    /**
     * Clears the held subscriptions, the one started in init among them.
     */
    fun clearDisposables() = disposables.clear()

    private val getReminderList = GetReminderListUseCase(useCasesWrapper, repoWrapper.lorbeRixRepo)
    private val clearReminders = ClearRemindersUseCase(useCasesWrapper, repoWrapper.lorbeRixRepo)

    /**
     * Cancels the alarms of the stored reminders and, when enabled, schedules them again by their
     * frequency type (as BootUpWork does after a reboot); when not, clears the stored reminders
     * (as StartupPresenter does when the consent goes), so BootUpWork has none to set again.
     */
    fun updateMedicationReminder(context: Context, enabled: Boolean) {
        // A failure to read the list is only reported, so no alarm is cancelled or set.
        disposables += getReminderList.execute(null)
            .compose(RxSchedulers.singleSchedulers())
            .subscribe({ reminders: List<AlarmReminder> ->
                cancelReminderAlarms(context, reminders)
                // The cancellation above runs in both branches. Reminders whose type matches none
                // of the three frequency labels are cancelled but never scheduled again. The else
                // branch subscribes the clear step from inside this callback and adds it to the
                // same disposables, and its errors are only reported.
                if (enabled) {
                    ReminderDateFormatter.scheduleDailyReminders(context,
                        reminders.filter { it.type == FrequencyType.DailyFrequency.label })
                    ReminderDateFormatter.scheduleIntervalReminders(context,
                        reminders.filter { it.type == FrequencyType.AtSpecificIntervalFrequency.label })
                    ReminderDateFormatter.scheduleWeeklyReminders(context,
                        reminders.filter { it.type == FrequencyType.AtSpecificDaysOfWeekFrequency.label })
                } else disposables += clearReminders.buildObservable(null)
                    .compose(RxSchedulers.completableSchedulers()).subscribe({}, { track(it, "resetReminders") })
            }, { error: Throwable ->
                track(error, "updateMedicationReminder")
            })
    }

    /**
     * Without the reminder consents no local reminder may fire: every stored reminder's alarm is
     * cancelled and the stored reminders are cleared.
     */
    fun resetReminders(context: Context) {
        updateMedicationReminder(context, false)
    }

    /**
     * Cancels each alarm by the reminder's alarmId and type; an empty list does nothing.
     */
    private fun cancelReminderAlarms(context: Context, reminders: List<AlarmReminder>) {
        for (reminder in reminders) {
            LorbeRixAlarms.cancelAlarm(context, reminder.alarmId, reminder.type)
        }
    }

    /**
     * Values chosen by updatePromptState; one call may set more than one, and the last one wins.
     */
    enum class PromptState {
        NOMINATE, ACTIVATE, ENABLED, DISABLED, NHS_NUMBER_NOT_AVAILABLE
    }

    init {
        // combineLatest emits only after both the account stream and the config stream have
        // emitted once, then again on each later emission from either, recomputing every flag from
        // the latest pair.
        disposables += Observable.combineLatest<UserAccount, ResearchManagerConfig, Pair2<UserAccount, ResearchManagerConfig>>(
            userTrackingUseCase.execute(null), nhsPromptUseCase.fetchUserTracking(null),
            UserEntityTrackingCombiner
        )
            .compose(RxSchedulers.applySchedulers()).subscribe({
                val user = it.first
                val response = it.second
                val filterApplied = user.searchFilter?.isAvailableOnly() ?: false
                val appointment = user.appointment
                val isLockedOut = appointment?.isLocked ?: false
                val isRecurring = appointment?.isRecurring ?: false
                // The account qualifies only with no proxy access, no available-only filter, no
                // locked or recurring appointment, and a verified user; a missing appointment
                // counts as neither locked nor recurring.
                val accountAllowed =
                    !user.hasProxyAccess() && !filterApplied && !isLockedOut && !isRecurring && user.isVerified
                // updatePromptState reads promptEnabled later; it stays false until this
                // subscription first runs.
                promptEnabled = appointment?.isTriaged ?: false
                showMedicalRecords = accountAllowed && hasFullAccess(user)
                // Medication needs a linked record with a reschedulable or confirmed appointment,
                // no recurring appointment and a verified user.
                medicationEnabled = hasViewAccess(user) && !isRecurring && user.isVerified
                // A config without a settings pair counts as false.
                showMedicationInfo = response.settings?.first ?: false
                showRecordsAccess = user.canBookAppointment()
                showNhsNumber = appointment?.isFollowUpBooked ?: false
                val location = user.appointment
                // Same rule as checkConsentState in AlvoNiaActivationViewModel.
                nhsNumberVisible =
                    location != null && location.isReschedulable && location.isTransportRequired
            }, {
                // An error is only reported, and the flags keep their previous values, all false
                // if nothing has arrived yet.
                track(it, "init")
            })
    }

    /**
     * Pairs the account and the config for the init stream, with the account first.
     */
    private object UserEntityTrackingCombiner : BiFunction<UserAccount, ResearchManagerConfig, Pair2<UserAccount, ResearchManagerConfig>> {
        override fun apply(
            userEntity: UserAccount,
            userTrackingResponseWrapperEntity: ResearchManagerConfig
        ) =
            Pair2(userEntity, userTrackingResponseWrapperEntity)
    }

    /**
     * Fetches the user's consents together with the NHS number prompt state and publishes both.
     */
    private fun fetchUserConsent() {
        // Pairs the consents with the prompt view state; any later emission from either source
        // publishes the consents again and recomputes the prompt.
        disposables += Observable.combineLatest<ConsentPreferences, ViewState, Pair2<ConsentPreferences, ViewState>>(
            consentUseCases.buildConsentFlow(null),
            nhsNumberCheckUseCase.createStream(null),
            { userConsent: ConsentPreferences, discoverableEntity: ViewState ->
                combineConsent(userConsent, discoverableEntity)
            }
        ).compose(RxSchedulers.applySchedulers()).subscribe({
            consentFetched = true
            val userConsent = it.first
            postValue(consentsState, userConsent.consents)
            updatePromptState(it.second, userConsent)
        }, {
            track(it, "fetchUserConsent")
            // On error the consents state becomes an error with no message, and the prompt state
            // is left unchanged.
            postError(consentsState, null)
        }
        )
    }

    fun buildWithdrawMessage(context: Context): SpannableString =
        SpannableString(context.getString(R.string.text_meds_manager_withdraw_msg))

    fun buildPrivacyPolicyText(context: Context, description: String): SpannableStringBuilder {
        val spannable = SpannableString(description)

        val privacyPolicy = context.getString(R.string.privacy_policy_small)
        // Bold and link spans go on the privacy policy wording inside description, and a tap on it
        // calls openPrivacyPolicy.
        SpanUtils.applyBoldSpan(spannable, description, privacyPolicy)
        SpanUtils.applyClickSpan(
            spannable,
            description,
            privacyPolicy,
            ContextCompat.getColor(context, R.color.link_color)
        ) { openPrivacyPolicy(context) }

        // The icon span and a trailing space and period are appended after the styled description.
        val spanBuilder = SpannableStringBuilder()
        spanBuilder.append(spannable)
        val prefix = context.getString(R.string.text_spannable_icon_end, "")
        spanBuilder.append(
            SpanUtils.createIconSpan(context, prefix, R.drawable.ic_nhs_referral_link_wrapper)
        )
        spanBuilder.append(" .")
        return spanBuilder
    }

    private fun openPrivacyPolicy(context: Context) {
        val customTabsLauncher = CustomTabsLauncher()
        customTabsLauncher.openUrlInSameTask(
            context,
            WebViewArguments(context.getString(R.string.registration_privacy_policy_uri))
        )
    }

    /**
     * Sends one analytics event for a change to medication management, NHS number use or medical
     * records consent; other consent types send nothing. Flags are sent as the strings True or
     * False.
     */
    fun saveConsentChange(consent: TypeInfo) {
        with(consent) {
            val eventParam = hashMapOf<AnalyticsTracker.EventParameter, String>()
            if (typeName == ConsentItem.ConsentType.MedicationManagement.typeName) {
                // All three medication parameters carry the same selected value. The page name is
                // the advanced features screen, not the account settings category used below.
                eventParam[AnalyticsTracker.EventParameter.MEDICATION_MANAGEMENT] =
                    if (selected) "True" else "False"
                eventParam[AnalyticsTracker.EventParameter.MEDICATION_REMINDER] =
                    if (selected) "True" else "False"
                eventParam[AnalyticsTracker.EventParameter.MEDICATION_INFORMATION] =
                    if (selected) "True" else "False"
                eventParam[AnalyticsTracker.EventParameter.PAGE_NAME] =
                    AnalyticsTracker.ScreenName.ADVANCE_FEATURES.value
                AnalyticsTracker.trackEventWithParams(
                    AnalyticsTracker.EventCategory.HOME_PAGE,
                    AnalyticsTracker.EventName.MEDICATION_MANAGEMENT,
                    eventParam
                )
            } else if (typeName == ConsentItem.ConsentType.UseNhsNumber.typeName) {
                eventParam[AnalyticsTracker.EventParameter.USE_YOUR_NHS_NUMBER] =
                    if (selected) "True" else "False"
                eventParam[AnalyticsTracker.EventParameter.PAGE_NAME] =
                    AnalyticsTracker.EventCategory.ACCOUNT_SETTINGS.value
                AnalyticsTracker.trackEventWithParams(
                    AnalyticsTracker.EventCategory.HOME_PAGE,
                    AnalyticsTracker.EventName.ASK_FOR_NHS_NUMBER,
                    eventParam
                )
            } else if (typeName == ConsentItem.ConsentType.MedicalRecords.typeName) {
                eventParam[AnalyticsTracker.EventParameter.ACCESS_MEDICAL_RECORD_CONSENT] =
                    if (selected) "True" else "False"
                eventParam[AnalyticsTracker.EventParameter.PAGE_NAME] =
                    AnalyticsTracker.EventCategory.ACCOUNT_SETTINGS.value
                AnalyticsTracker.trackEventWithParams(
                    AnalyticsTracker.EventCategory.HOME_PAGE,
                    AnalyticsTracker.EventName.ASK_FOR_MEDICAL_RECORD_CONSENT,
                    eventParam
                )
            }
        }
    }

    /**
     * Sends the changed consents to the server and updates the local consent list on success.
     * With nothing to send, reloads the user's consents instead. On failure, restores the pending
     * changes with each position moved back by one and posts an error.
     */
    fun syncConsents(filteredConsent: TypeList?) {
        postLoading(consentsState)
        // A null list, a null types list and an empty one all take this path: pending changes are
        // cleared and the full consent state is reloaded.
        if (filteredConsent?.types.isNullOrEmpty()) {
            pendingConsents?.setValue(null)
            fetchUserConsent()
            return
        }

        disposables += nhsConsentUseCase.updateConsent(
            UpdateUserConsentUseCase.UpdateConsentArgs(
                consentMapper.map2(
                    filteredConsent!!
                ).consents
            )
        )
            .compose(RxSchedulers.applySchedulers())
            .subscribe({
                // consentFetched goes false after a save, and the returned consents are patched
                // into the current list.
                consentFetched = false
                updateConsentList(it.consents)
            }, {
                track(it, "syncUserConsent")
                val adjustedConsent = mutableListOf<TypeInfo>()
                // The decrement changes the TypeInfo objects themselves, so the caller's list
                // shifts too. A position of 3 becomes 2, and a second failure with the same list
                // would make it 1.
                filteredConsent.types?.forEach { info ->
                    info.position = info.position - 1
                    adjustedConsent.add(info)
                }
                pendingConsents?.setValue(TypeList(adjustedConsent))
                postError(consentsState, null)
            })
    }

    private fun updateConsentList(list: List<ConsentItem>?) {
        // Uses whatever list consentsState holds now; if it holds none, nothing is patched and
        // null is posted.
        val userConsent = consentsState.getValue()?.data
        list?.forEach {
            // Matches by typeName. Returned consents with no match in the current list are
            // ignored, and current items that were not returned keep their opt-in.
            val item = userConsent?.find { x -> x.typeName == it.typeName }
            item?.isOptedIn = it.isOptedIn
        }
        postValue(consentsState, userConsent)
    }

    /**
     * Each access check here treats a missing appointment as false.
     */
    private fun hasLinkedRecord(userEntity: UserAccount): Boolean =
        userEntity.appointment?.isRemindedByEmail ?: false

    private fun hasFullAccess(userEntity: UserAccount): Boolean {
        return hasLinkedRecord(userEntity) && (userEntity.appointment?.isConfirmed ?: false)
    }

    private fun hasViewAccess(userEntity: UserAccount): Boolean {
        return hasLinkedRecord(userEntity) && (
                (userEntity.appointment?.isReschedulable ?: false) ||
                        (userEntity.appointment?.isConfirmed ?: false)
                )
    }

    private fun updatePromptState(nhsNumberPrompt: ViewState, userConsent: ConsentPreferences) {
        val type = ConsentItem.ConsentType.MedicationOrderUpdates
        // The prompt shows only when the MedicationOrderUpdates consent exists, the view state is
        // visible and neither active, focused nor checked, and promptEnabled from init is true.
        // Otherwise the prompt is hidden and promptState is left unchanged.
        if (userConsent.hasConsent(type) && !nhsNumberPrompt.getActive() && nhsNumberPrompt.isVisible() &&
            !nhsNumberPrompt.isFocused() && !nhsNumberPrompt.isChecked() && promptEnabled
        ) {
            showPromptState.setValue(true)
            if (!nhsNumberPrompt.isSelected()) {
                promptState.setValue(PromptState.NHS_NUMBER_NOT_AVAILABLE)
            } else {
                // Sets ENABLED or DISABLED from the consent's opt-in first. The branches below may
                // replace it, and active observers see each value in turn.
                promptState.setValue(if (userConsent.isOptedIn(type)) PromptState.ENABLED else PromptState.DISABLED)
                if (nhsNumberPrompt.isHidden()) {
                    // A hidden, non-dirty state also publishes the label as the NHS number and
                    // switches to ACTIVATE; a hidden but dirty state keeps ENABLED or DISABLED.
                    if (!nhsNumberPrompt.isDirty()) {
                        nhsNumberState.setValue(nhsNumberPrompt.getLabel())
                        promptState.setValue(PromptState.ACTIVATE)
                    }
                } else if (nhsNumberPrompt.isExpanded())
                    // When the state is not hidden, NOMINATE applies only if it is expanded;
                    // otherwise ENABLED or DISABLED stays.
                    promptState.setValue(PromptState.NOMINATE)
            }
        } else {
            showPromptState.setValue(false)
        }
    }

    /**
     * Reports the error with logTag and the name of the step that failed.
     */
    private fun track(it: Throwable?, method: String) {
        AnalyticsTracker.reportError(it, logTag, method)
    }

    /**
     * Keeps the consents first and the view state second, the order in which fetchUserConsent
     * reads them.
     */
    private fun combineConsent(
        userConsent: ConsentPreferences,
        nhsNumberPromptEntity: ViewState
    ): Pair2<ConsentPreferences, ViewState> =
        Pair2(userConsent, nhsNumberPromptEntity)
}
