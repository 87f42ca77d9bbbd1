/*
 * Keeps the state behind the medication reminder screens: the reminder form, the reminder list and
 * detail, consent flags, reminder settings and help links. Each load or action marks one
 * MutableLiveData as loading and subscribes to a use-case Rx stream, often mapping the response.
 * It then posts a success or error Resource into that same LiveData, and every subscription is
 * held in disposables until dispose clears them. Saving, deleting and toggling notifications read
 * reminderSettings, repeatSettings and formState, so the screen must set these before calling
 * them. Deleting and toggling both end by calling loadRemindersWithStatus, which rebuilds the
 * picker options and reloads the settings list.
 */
package app.di

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.consent.model.ConsentItem
import app.dates.ReminderUtil
import app.mapping6.AppointmentMapper
import app.mapping6.ItemsResponseMapper
import app.mapping6.ListsMapper
import app.mapping6.PatientMapper
import app.mapping6.ScheduleMapper
import lorberix.FrequencyType
import lorberix.MedicationGroups
import lorberix.MedicationItem
import lorberix.MedicationReminderList
import lorberix.ReminderModel
import lorberix.ReminderRecurrenceModel
import lorberix.ReminderSchedule
import lorberix.ScheduleReminderModel
import lorberix.SetReminderModel
import app.http2.ApiException as RetrofitException
import app.medication.reminders.DeleteReminderUseCase
import app.medication.reminders.GetMedicationsUseCase
import app.medication.reminders.GetReminderUseCase
import app.medication.reminders.GetRemindersScheduleUseCase
import app.medication.reminders.MedicationRemindersUseCase
import app.medication.reminders.LorbeRixRepoWrapper
import app.medication.reminders.ReminderActiveStatusUseCase
import app.medication.reminders.ReminderStatusUseCase
import app.medication.reminders.SetReminderUseCase
import app.resource.BaseViewModel2
import app.resource.Resource
import resource.postError
import resource.postErrorWithFlag
import app.rx.RxSchedulers
import app.settings2.DefaultSettingsUseCase
import app.usecase.FetchUserConsentUseCase
import app.articles.UseCasesWrapper
import java.net.HttpURLConnection

class ReminderViewModel(
    useCasesWrapper: UseCasesWrapper,
    repoWrapper: LorbeRixRepoWrapper
) : BaseViewModel2() {

    private val useCases = useCasesWrapper
    private val repos = repoWrapper

    /**
     * Outcome of deleteReminder; loading is set before the call and true is posted once the server
     * delete succeeds.
     */
    @JvmField var removeState = MutableLiveData<Resource<Boolean>>()
    @JvmField var medicationConsentState = MutableLiveData<Resource<Boolean>>()
    @JvmField var settingsState = MutableLiveData<Resource<MedicationReminderList>>()
    /**
     * Holds the form the user is filling in; buildSaveRequest falls back to an empty
     * SetReminderModel when this has no value yet.
     */
    @JvmField var formState = MutableLiveData<SetReminderModel>()
    @JvmField var reminderConsentState = MutableLiveData<Resource<Boolean>>()
    @JvmField var singleReminderState = MutableLiveData<Resource<ReminderSchedule>>()
    @JvmField var reminderDetailState = MutableLiveData<Resource<MedicationGroups>>()

    /**
     * Chooses between two save shapes: when false, the request carries reminderSettings.codeId as
     * endDate; when true, endDate is null. It is also sent as the active flag.
     */
    @JvmField var isRecurring = false

    @JvmField var isEditing = false

    /**
     * Medication chosen for the reminder; its id, name and dosage go straight into the save
     * request.
     */
    @JvmField var reminderSettings = MedicationItem()

    /**
     * Reminder currently being edited; its reminderId is the target for save, delete and
     * toggleNotifications, and its status label is sent on save.
     */
    @JvmField var repeatSettings = ReminderModel()

    /**
     * Filled only by populateOptions, which clears both lists before refilling, so repeated
     * reloads never duplicate entries.
     */
    @JvmField val timesOptions = mutableListOf<String>()
    @JvmField val daysOptions = mutableListOf<String>()

    @JvmField var isSaving = false

    /**
     * Outcome of saveReminder: a success posts true, while any failure posts an error carrying
     * conflictKey, with data telling a conflict apart from other errors.
     */
    @JvmField var conflictState = MutableLiveData<Resource<Boolean>>()
    /**
     * Despite its name, this carries the result of toggleNotifications, not of a delete.
     */
    @JvmField var deleteState = MutableLiveData<Resource<Boolean>>()

    @JvmField var statusState = MutableLiveData<Resource<ScheduleReminderModel>>()


    @JvmField var repeatSummary = ""

    /**
     * Cached reminders: loadReminders sends them as its request and falls back to them on error,
     * and onReminderDeleted prunes from them.
     */
    @JvmField var reminders: List<ReminderRecurrenceModel> = ArrayList()
    @JvmField var remindersState = MutableLiveData<Resource<List<ReminderRecurrenceModel>>>()

    /**
     * Set from the MedicationManagement consent inside loadMedicationConsent, alongside
     * medicationConsentState.
     */
    @JvmField var medicationManagementEnabled = MutableLiveData<Boolean>()

    /**
     * Defaults that loadGlobalSettings overwrites only when the settings call returns a non-empty
     * link.
     */
    @JvmField var helpUrl = "https://support.example/"
    @JvmField var supportUrl = "https://support.example/"


    /**
     * Used as the error message on every failed save, so observers can spot a save result by
     * matching this key.
     */
    private val conflictKey = "HTTP_CONFLICT"

    private val consentUseCase = FetchUserConsentUseCase(useCasesWrapper)
    private val reminderStatusUseCase = ReminderStatusUseCase(useCasesWrapper)
    private val medicationsUseCase = GetMedicationsUseCase(useCasesWrapper)
    private val setReminderUseCase = SetReminderUseCase(useCasesWrapper)
    private val getReminderUseCase = GetReminderUseCase(useCasesWrapper)
    private val reminderActiveStatusUseCase = ReminderActiveStatusUseCase(useCasesWrapper)
    private val deleteReminderUseCase = DeleteReminderUseCase(useCasesWrapper)
    private val getRemindersScheduleUseCase = GetRemindersScheduleUseCase(useCasesWrapper)
    private val medicationRemindersUseCase = MedicationRemindersUseCase(useCasesWrapper)

    private val defaultSettingsUseCase =
        DefaultSettingsUseCase(useCasesWrapper,repoWrapper.globalSettingsAndRegexRepo)

    private val settingsMapper = ItemsResponseMapper()
    private val detailMapper = ListsMapper()
    private val reminderMapper = AppointmentMapper()
    private val scheduleMapper = ScheduleMapper()
    private val patientMapper = PatientMapper()

    fun getMedicationManagementEnabled() = medicationManagementEnabled

    // ---------------------
    // REMINDER FORM LOGIC
    // ---------------------

    fun getFormState() = formState

    fun isSaving() = isSaving

    fun getReminderSettings(): MedicationItem = reminderSettings

    fun getRepeatSettings(): ReminderModel = repeatSettings

    fun getDaysOptions(): List<String> = daysOptions

    fun getTimesOptions(): List<String> = timesOptions


    fun getStatusState() = statusState

    fun getConflictKey() = conflictKey


    fun isRecurring() = isRecurring

    fun setSaving(value: Boolean) {
        isSaving = value
    }

    // ---------------------
    // REMINDER LIST & DETAIL
    // ---------------------

    fun getReminderDetailState() = reminderDetailState

    fun getRepeatSummary() = repeatSummary

    fun getReminders() = reminders

    fun setReminderSettings(value: MedicationItem) {
        reminderSettings = value
    }

    fun setRepeatSettings(value: ReminderModel) {
        repeatSettings = value
    }

    // ---------------------
    // REMINDER SETTINGS
    // ---------------------

    fun getSettingsState() = settingsState

    fun getMedicationConsentState() = medicationConsentState

    fun getRemindersState() = remindersState

    fun getConflictState() = conflictState

    // ---------------------
    // REMINDER DETAIL
    // ---------------------

    fun getDeleteState() = deleteState

    fun getReminderConsentState() = reminderConsentState

    fun getSingleReminderState() = singleReminderState

    fun getRemoveState(): MutableLiveData<Resource<Boolean>> {
        return removeState
    }

    fun getHelpUrl(): String {
        return helpUrl
    }

    fun getSupportUrl(): String {
        return supportUrl
    }

    fun setRemoveState(removeState: MutableLiveData<Resource<Boolean>>) {
        this.removeState = removeState
    }

    fun setMedicationConsentState(medicationConsentState: MutableLiveData<Resource<Boolean>>) {
        this.medicationConsentState = medicationConsentState
    }

    fun setSingleReminderState(singleReminderState: MutableLiveData<Resource<ReminderSchedule>>) {
        this.singleReminderState = singleReminderState
    }

    fun setReminderDetailState(reminderDetailState: MutableLiveData<Resource<MedicationGroups>>) {
        this.reminderDetailState = reminderDetailState
    }


    // ---------------------
    // ACTIONS: SAVE / DELETE
    // ---------------------

    fun resetForm() {
        formState.setValue(SetReminderModel())
        isSaving = false
    }

    fun setRecurring(recurring: Boolean) {
        isRecurring = recurring
    }

    /**
     * Puts conflictState into loading and then saves. buildSaveRequest runs synchronously before
     * the stream exists, so an exception while building escapes to the caller instead of reaching
     * the error callback.
     */
    fun saveReminder() {
        this.setLoading(conflictState)

        disposables.add(setReminderUseCase.saveReminder(buildSaveRequest())
            .compose(RxSchedulers.mainScheduler()).subscribe({
                onSaveComplete()
            }, { error ->
                if (error is RetrofitException) {
                    // Any non-ApiException failure, such as a network or mapping error, is
                    // reported as a non-conflict failure.
                    handleConflictError(error)
                } else {
                    setResultFor(conflictState, conflictKey, false)
                }
            })
        )
    }


    /**
     * Turns formState plus the selected medication and repeatSettings into the arguments for the
     * save use case.
     */
    private fun buildSaveRequest(): SetReminderUseCase.ReminderArgs {
        val model = formState.value ?: SetReminderModel()

        // Day interval taken from the selected label ("Other day" or an empty label count as 2); 0 for other frequencies
        fun extractFrequency(): Int {
            if (model.frequencyType is FrequencyType.AtSpecificIntervalFrequency) {
                return if (model.selectedDayInterval == "Other day") {
                    2
                } else {
                    // Takes the first word of labels built by populateOptions, for example "14
                    // days" gives "14" and so 14. The "Other day" label is handled above because
                    // its first word is not a number.
                    model.selectedDayInterval.split(" ").first().ifEmpty { "2" }.toInt()
                }
            } else {
                return 0
            }
        }

        return SetReminderUseCase.ReminderArgs(
            drugId = reminderSettings.id,
            drugName = reminderSettings.name,
            drugDosage = reminderSettings.dosage,
            endDate = if (!isRecurring) reminderSettings.codeId else null,
            frequency =  extractFrequency(),
            type = model.frequencyType.label,
            reminderTime = ReminderUtil.toTwentyFourHourTimes( if (model.frequencyType is FrequencyType.DailyFrequency) {
                // Daily reminders can have several times, so the whole list is sent; every other
                // frequency sends just the one selected time. Either way the times are converted
                // with the flag set to true.
                model.reminderTimeList
            } else {
                listOf(model.selectedReminderTime)
            }, true),
            daysOfWeek = model.dayList,
            startDate = model.startDate,
            active = isRecurring,
            reminderId = repeatSettings.reminderId,
            status = repeatSettings.status.label
        )
    }

    /**
     * Clears the form before posting success, so observers of conflictState see an emptied
     * formState when they react.
     */
    private fun onSaveComplete() {
        resetForm()
        setResult(conflictState, true)
    }

    private fun handleConflictError(error: Throwable) {
        val exception = error as RetrofitException
        // A missing response counts as a code other than 409, so it is posted as a non-conflict
        // failure.
        if (exception.response?.code() == HttpURLConnection.HTTP_CONFLICT) {
            setResultFor(conflictState, conflictKey, true)
        } else {
            setResultFor(conflictState, conflictKey, false)
        }
    }

    /**
     * Deletes the reminder in repeatSettings. The id is read once up front, so a later change to
     * repeatSettings does not affect which entry gets pruned on success.
     */
    fun deleteReminder(context: Context?) {
        val reminderId = repeatSettings.reminderId

        setLoading(removeState)

        disposables.add(deleteReminderUseCase.buildObservable(reminderId)
            .compose(RxSchedulers.mainScheduler()).subscribe({
                onReminderDeleted(context, reminderId)
            }, { error ->
                setError(removeState, error.message)
            })
        )
    }


    /**
     * Updates local state after a server delete. With cached reminders it drops every entry with
     * the deleted id, for example three cached reminders with one match leave two. With an empty
     * cache it runs resetSelection instead.
     */
    private fun onReminderDeleted(
        context: Context?,
        reminderId: String) {

        if (reminders.isNotEmpty()) {
            reminders = reminders.filter { it.reminderId != reminderId }
        } else {
            resetSelection()
        }

        setResult(removeState, true)

        // Reloads the settings list so the deleted reminder disappears from it without a separate
        // call from the screen.
        loadRemindersWithStatus()

        // Notifications are cleared only when a Context was passed; a null context skips this
        // step.
        context?.let { dismissNotice(it) }
    }


    /**
     * One consent fetch fills two values: the MedicationManagement flag goes to
     * medicationManagementEnabled and the MedicationReminderManager flag goes to
     * medicationConsentState. setValue, unlike postValue, has to run on the main thread.
     */
    fun loadMedicationConsent() {
        setLoading(medicationConsentState)

        disposables.add(consentUseCase.buildConsentFlow(null)
            .compose(RxSchedulers.applySchedulers()).subscribe({ userConsentResponse ->
                medicationManagementEnabled.setValue(userConsentResponse
                    .isOptedIn(ConsentItem.ConsentType.MedicationManagement))
                setResult(medicationConsentState, userConsentResponse
                    .isOptedIn(ConsentItem.ConsentType.MedicationReminderManager))
            }, {
                postError(this, medicationConsentState, null)
            })
        )
    }


    /**
     * Same consent fetch as loadMedicationConsent, but it reports only the
     * MedicationReminderManager flag.
     */
    fun loadReminderConsent() {
        setLoading(reminderConsentState)

        disposables.add(consentUseCase.buildConsentFlow(null)
            .compose(RxSchedulers.applySchedulers()).subscribe({ userConsentResponse ->
                setResult(reminderConsentState, userConsentResponse
                    .isOptedIn(ConsentItem.ConsentType.MedicationReminderManager))
            }, {
                postError(this, reminderConsentState, null)
            })
        )
    }


    /**
     * Sends the cached reminders, turned back into request models, and posts the mapped response
     * with null entries removed.
     */
    fun loadReminders() {
        setLoading(remindersState)

        val reminderList = patientMapper.reverseAll(reminders)

        disposables.add(medicationRemindersUseCase.buildObservable(reminderList)
            .map { result ->
            patientMapper.mapAll(result)
            }.compose(RxSchedulers.applySchedulers()).subscribe({ result ->
                setResult(remindersState, result.filterNotNull())
            }, {
                // On failure the cached list is posted as a success, so observers cannot tell a
                // failed refresh from an unchanged result.
                setResult(remindersState, reminders)
            })
        )
    }

    /**
     * Clears the cached selection and reminders before fetching medications, so anything cached
     * earlier is gone even if the call fails.
     */
    fun loadReminderDetail() {
        resetSelection()
        setLoading(reminderDetailState)

        // A null mapping result makes the !! throw inside map; Rx routes that to the error
        // callback, which posts an error.
        disposables.add(medicationsUseCase.buildObservable(null)
            .compose(RxSchedulers.applySchedulers()).map { result ->
            detailMapper.map2(result)!!
            }.subscribe({ result ->
                setResult(reminderDetailState, result)
            }, {
                postError(this, reminderDetailState, null)
            })
        )
    }

    /**
     * Fetches one reminder by id. Unlike the other loads, a failure posts the throwable's message
     * through setError.
     */
    fun loadSingleReminder(reminderId: String) {
        setLoading(singleReminderState)

        disposables.add(getReminderUseCase.getReminder(reminderId).map { result ->
            reminderMapper.map2(result)
        }.compose(RxSchedulers.applySchedulers())
            .subscribe(
            {
                setResult(singleReminderState, it)
            },
            { error ->
                setError(singleReminderState, error.message)
            })
        )
    }

    // ---------------------
    // REMINDER SETTINGS
    // ---------------------

    fun loadRemindersWithStatus() {
        // Refills the time and day picker labels on every settings reload.
        populateOptions()

        setLoading(settingsState)

        disposables.add(reminderStatusUseCase.getRemindersWithStatus(null)
            .compose(RxSchedulers.applySchedulers())
            .map { result -> settingsMapper.map2(result) }
            .subscribe({
                setResult(settingsState, it)
            }, {
                postError(this, settingsState, null)
            })
        )
    }

    /**
     * Sets a reminder's active flag. Loading and the result both go to deleteState, and success
     * also reloads the settings list.
     */
    fun toggleNotifications(enabled: Boolean) {
        this.setLoading(deleteState)

        val id = repeatSettings.reminderId

        disposables.add(
            reminderActiveStatusUseCase
                .updateStatus(
                    ReminderActiveStatusUseCase.ReminderActiveStatusArgs(
                        reminderId = id, active = enabled))
                .compose(RxSchedulers.mainScheduler()).subscribe(
                {
                    onSettingsToggled(enabled)
                }, {
                    // On failure the flag passed is the opposite of the request, for example a
                    // failed enable passes false.
                    postErrorWithFlag(this, deleteState, null, !enabled)
                })
        )
    }

    private fun onSettingsToggled(enabled: Boolean) {
        setResult(deleteState, enabled)
        loadRemindersWithStatus()
    }

    // ---------------------
    // REMINDER DETAIL
    // ---------------------

    fun setEditing(editing: Boolean) {
        isEditing = editing
    }

    fun isEditing() = isEditing

    /**
     * Loads the reminder schedule; a null result from the mapper throws in map and is posted as an
     * error.
     */
    fun loadStatus() {
        this.setLoading(statusState)

        disposables.add(
            getRemindersScheduleUseCase.getSchedule(null)
                .map { scheduleMapper.map2(it)!! }
                .compose(RxSchedulers.applySchedulers())
                .subscribe({
                    setResult(statusState, it)
                },{
                    postError(this, statusState, null)
                })
        )
    }

    // ---------------------
    // EXTERNAL DYNAMIC CONFIG
    // ---------------------

    fun loadGlobalSettings() {
        // Errors are swallowed, so a failed call leaves helpUrl and supportUrl at their current
        // values.
        disposables.add(defaultSettingsUseCase.execute(null).compose(RxSchedulers.applySchedulers())
            .subscribe({ globalSettingsEntity ->
                globalSettingsEntity.proxySupportLink.also { link ->
                    if (!link.isNullOrEmpty()) {
                        setHelpUrl(link)
                    }
                }

                globalSettingsEntity.reminderSupportLink.also {
                    if (!it.isNullOrEmpty()) {
                        setSupportUrl(it)
                    }
                }
            }, { }))
    }

    // ---------------------
    // RESETTERS
    // ---------------------

    fun resetSelection() {
        // Clears the edit mode, the summary and the cached reminders. loadReminderDetail calls it,
        // and so does onReminderDeleted when the cache is already empty.
        isEditing = false
        repeatSummary = ""
        reminders = listOf()
    }


    // ---------------------
    // REMINDER FORM ACTIONS
    // ---------------------

    private fun populateOptions() {
        // Builds 12 time labels, "Once" and then "2 times" to "12 times". It also builds 89 day
        // labels, "Other day" and then "3 days" to "90 days"; extractFrequency parses these back
        // into numbers.
        timesOptions.clear()
        daysOptions.clear()

        for (day in 1 until 13) {
            if (day == 1) {
                timesOptions.add("Once")
            } else {
                timesOptions.add("$day times")
            }
        }

        for (day in 2 until 91) {
            if (day == 2) {
                daysOptions.add("Other day")
            } else {
                daysOptions.add("$day days")
            }
        }
    }

    fun setRemindersState(remindersState: MutableLiveData<Resource<List<ReminderRecurrenceModel>>>) {
        this.remindersState = remindersState
    }

    fun setRemindersValue(reminders: List<ReminderRecurrenceModel>) {
        this.reminders = reminders
    }

    fun setRepeatSummaryValue(repeatSummary: String) {
        this.repeatSummary = repeatSummary
    }

    fun setHelpUrl(helpUrl: String) {
        this.helpUrl = helpUrl
    }

    fun setSupportUrl(supportUrl: String) {
        this.supportUrl = supportUrl
    }

    fun setConflictState(conflictState: MutableLiveData<Resource<Boolean>>) {
        this.conflictState = conflictState
    }

    fun setDeleteState(deleteState: MutableLiveData<Resource<Boolean>>) {
        this.deleteState = deleteState
    }

    fun setSettingsState(settingsState: MutableLiveData<Resource<MedicationReminderList>>) {
        this.settingsState = settingsState
    }

    fun setStatusState(statusState: MutableLiveData<Resource<ScheduleReminderModel>>) {
        this.statusState = statusState
    }

    /**
     * Cancels every in-flight request started by this view model; after that no pending result
     * reaches the LiveData fields.
     */
    fun dispose() {
        disposables.clear()
    }

    private fun <T> setResult(state: MutableLiveData<Resource<T>>, data: T) {
        postSuccess(state, data)
    }

    private fun <T> setError(state: MutableLiveData<Resource<T>>, message: String?) {
        postError(state, message)
    }

    /**
     * A save outcome that is not a success: the key as the message and whether it was a conflict.
     */
    private fun setResultFor(state: MutableLiveData<Resource<Boolean>>, key: String, conflict: Boolean) {
        postErrorWithData(state, key, conflict)
    }

    /**
     * Removes the reminder notifications on show, since they may name the deleted reminder.
     */
    fun dismissNotice(context: Context) {
        // Only notifications whose channel id matches the literal below are cancelled; each is
        // cancelled by its own tag and id, and all others stay.
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager
        manager.activeNotifications
            .filter { it.notification.channelId == "patient-access-meds-reminder-notif-id" }
            .forEach { manager.cancel(it.tag, it.id) }
    }
}
