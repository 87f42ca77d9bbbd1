/*
 * Sends the user's choices about NHS number, medical records, medication assistance, medication
 * reminders and research to the backend through use cases built from the wrapper's API service and
 * cache. It reports the results through LiveData Resource states and analytics events. Each public
 * update method builds its consent items and usually chains a flag update with a consent update.
 * It runs the chain through RxSchedulers and adds the subscription to disposables.
 * canShowConsentMessage is shared state: refreshCanShowConsentMessage writes it, and the NHS
 * consent, tracking and analytics paths read it. A medical-record consent is therefore only sent
 * or reported when that value is true at the moment of the call.
 */
package app.appointments

import androidx.lifecycle.MutableLiveData
import analytics2.AnalyticsTracker
import analytics2.AnalyticsTracker.EventCategory
import analytics2.AnalyticsTracker.EventName
import analytics2.AnalyticsTracker.EventParameter
import analytics2.AnalyticsTracker.ScreenName
import app.resource.BaseViewModel2
import app.resource.Resource
import app.repo.CacheManager
import com.rennevo.network.UserSessionApiService
import app.usecase.UpdateUserConsentUseCase
import app.mapper4.ItemListMapper
import app.consent.model.ConsentItem
import app.settings2.CommunicationPreferencesUseCase
import app.rx.RxSchedulers
import app.flags.ViewState
import app.pharmacy2.ConsentState
import app.usertracking.UpdateMedicationAssistanceUseCase
import app.usertracking.UpdateMedicationReminderUseCase
import app.usertracking.UpdateNhsConsentUseCase
import app.usertracking.UpdateResearchManagerUseCase
import app.contact.TypeInfo
import app.contact.TypeList
import app.articles.UseCasesWrapper

class UserTrackingViewModel(val useCasesWrapper: UseCasesWrapper) : BaseViewModel2() {
    /**
     * Public and set from outside; trackMedicationAssistant reads it on every call. When true it
     * reports the communication preferences screen with the MEDICATION_REMINDERS event; otherwise
     * it reports the home page with the SHOW_MEDICATION_ASSISTANT_PROMPT event.
     */
    var communicationPreferences = false
    private val apiService: UserSessionApiService = useCasesWrapper.userSessionApiService
    private val repository: CacheManager = useCasesWrapper.cacheContext
    /**
     * consentUseCase and preferencesUseCase are both UpdateUserConsentUseCase over the same
     * service and cache. The first serves the NHS and medical record path; the second serves the
     * andThen chains.
     */
    private val consentUseCase =
        UpdateUserConsentUseCase(apiService, repository)

    private val nhsNumberUseCase =
        UpdateNhsConsentUseCase(apiService, repository)

    private val medicationUseCase =
        UpdateMedicationAssistanceUseCase(
            useCasesWrapper.userSessionApiService,
            useCasesWrapper.cacheContext
        )

    private val researchUseCase =
        UpdateResearchManagerUseCase(
            useCasesWrapper.userSessionApiService,
            useCasesWrapper.cacheContext
        )

    private val preferencesUseCase =
        UpdateUserConsentUseCase(
            useCasesWrapper.userSessionApiService,
            useCasesWrapper.cacheContext
        )

    private val communicationUseCase =
        CommunicationPreferencesUseCase(
            useCasesWrapper.userSessionApiService,
            useCasesWrapper.cacheContext
        )

    private val reminderUseCase =
        UpdateMedicationReminderUseCase(apiService, repository)

    val nhsNumberState = MutableLiveData<Resource<Boolean>>()
    val medicalRecordConsentState = MutableLiveData<Resource<Boolean>>()
    val medicationAssistantState = MutableLiveData<Resource<Boolean>>()
    val researchState = MutableLiveData<Resource<Boolean>>()
    private val listMapper = ItemListMapper()
    val medicationReminderState = MutableLiveData<Resource<Boolean>>()

    private val tag = "UserTrackingViewModel"
    /**
     * Holds null until refreshCanShowConsentMessage answers. Every reader compares it with ==
     * true, so null behaves like false.
     */
    val canShowConsentMessage = MutableLiveData<Boolean>()

    /**
     * Sets the NHS consent flag to false on the server. retry(2) resubscribes up to two more times
     * after an error. Success is ignored, and a final error only goes to analytics; no LiveData
     * state is posted.
     */
    fun showPrompt() {
        disposables.add(
            nhsNumberUseCase.updateNhsConsent(false)
                .compose(RxSchedulers.applyCompletableSchedulers())
                .retry(2)
                .subscribe(
                { },
                { error ->
                    AnalyticsTracker.reportError(error, tag, "promptShown")
                }
            ))
    }

    /**
     * Analytics are sent before the request, so the event is recorded even if the save later
     * fails. The flag call always passes true, and isTrack reaches the server only through the two
     * consent entries. Because of andThen, the consent update runs only after the flag update
     * completes, and a failed flag update skips it and goes straight to the error branch.
     */
    fun updateMedicationAssistanceTracking(isTrack: Boolean) {
        trackMedicationAssistant(isTrack)
        val typeInfoList = listOf(
            TypeInfo(ConsentItem.ConsentType.MedicationManagement.typeName, isTrack, 0),
            TypeInfo(ConsentItem.ConsentType.MedicationInformation.typeName, isTrack, 0)
        )
        val typeList = TypeList(typeInfoList)
        val mapped = listMapper.map2(typeList)
        val list = mapped.consents
        disposables.add(
            medicationUseCase.updateMedicationAssistance(true)
                .andThen(preferencesUseCase.updateConsent(UpdateUserConsentUseCase.UpdateConsentArgs(list)))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(
                {
                    // Posts the requested value rather than anything from the response, so
                    // observers see what the user chose.
                    postSuccess(medicationAssistantState, isTrack)
                },
                { error ->
                    AnalyticsTracker.reportError(error, tag, "updateMedicationAssistanceUserTracking")
                    postError(medicationAssistantState)
                    handleError(error)
                }
            ))

    }

    /**
     * Same chain as medication assistance, but with the two reminder consent types and no
     * analytics event.
     */
    fun updateMedicationReminderTracking(isTrack: Boolean) {
        val typeInfoList = listOf(
            TypeInfo(ConsentItem.ConsentType.MedicationReminderManager.typeName, isTrack, 0),
            TypeInfo(ConsentItem.ConsentType.MedicationReminder.typeName, isTrack, 0)
        )
        val typeList = TypeList(typeInfoList)
        val mapped = listMapper.map2(typeList)
        val list = mapped.consents
        disposables.add(
            reminderUseCase.updateMedicationReminder(true)
                .andThen(preferencesUseCase.updateConsent(UpdateUserConsentUseCase.UpdateConsentArgs(list)))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(
                {
                    postSuccess(medicationReminderState, isTrack)
                },
                { error ->
                    AnalyticsTracker.reportError(error, tag, "updateMedicationReminderUserTracking")
                    postError(medicationReminderState)
                    handleError(error)
                }
            ))

    }

    fun updateNhsNumberConsent(isConsentAccepted: Boolean) {
        // Loading is posted before the list is built, so observers see progress for the whole
        // request.
        postLoading(nhsNumberState)
        val optInList = mutableListOf<ConsentItem>()
        val useNhsConsent = ConsentItem(
            typeName = ConsentItem.ConsentType.UseNhsNumber.typeName,
            isOptedIn = isConsentAccepted
        )
        optInList.add(useNhsConsent)
        // canShowConsentMessage is read when the request is built. When true, the medical records
        // item is appended after the NHS item, and the response handler relies on that order to
        // read index 1.
        val canShow = canShowConsentMessage.value
        if (canShow == true) {
            val medicationRecord = ConsentItem.ConsentType.MedicalRecords.typeName
            val medical = ConsentItem(
                typeName = medicationRecord,
                isOptedIn = isConsentAccepted
            )
            optInList.add(medical)
        }

        // startWith subscribes the consent update first and the NHS flag update only after it. The
        // first lambda receives the consent response that carries the consents list.
        disposables.add(
            nhsNumberUseCase.updateNhsConsent(isConsentAccepted)
                .startWith(consentUseCase.updateConsent(UpdateUserConsentUseCase.UpdateConsentArgs(optInList)))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(
                { userConsent ->
                    val viewState =useCasesWrapper.cacheContext.get(ViewState::class.java)
                    viewState.setEnabled(false)
                    useCasesWrapper.cacheContext.save(viewState)
                    val consentList = userConsent.consents
                    // A null or empty list skips analytics, but the state is still marked
                    // completed.
                    if (!consentList.isNullOrEmpty()) {
                        val canShow = canShowConsentMessage.value == true
                        val isOptedInMedicalConsent =
                            if (canShow && (consentList.size > 1)) consentList[1].isOptedIn else false
                        val isOptedInNHSConsent = consentList[0].isOptedIn
                        val canShowMedicalConsentMessage = canShowConsentMessage.value == true
                        val consentState = ConsentState(
                            isOptedInNHSConsent,
                            isOptedInMedicalConsent,
                            canShowMedicalConsentMessage
                        )
                        trackConsent(consentState)
                    }

                    postCompleted(nhsNumberState)
                },
                { throwable ->
                    AnalyticsTracker.reportError(throwable, tag, "updateNhsNumberConsent")
                    // The user's choice is attached to the error, so observers know which value
                    // failed to save.
                    postErrorWithData(nhsNumberState, null, isConsentAccepted)
                }
            ))
    }

    /**
     * Reports through trackMedicationAssistant, so the research choice is sent as the medication
     * assistant event parameters. The second TypeInfo omits the third argument and takes
     * TypeInfo's default.
     */
    fun updateResearchManagerTracking(isTrack: Boolean) {
        trackMedicationAssistant(isTrack)
        val typeInfoList = listOf(
            TypeInfo(ConsentItem.ConsentType.ResearchManger.typeName, isTrack, 0),
            TypeInfo(ConsentItem.ConsentType.ResearchInformation.typeName, isTrack)
        )
        val typeList = TypeList(typeInfoList)
        val mapped = listMapper.map2(typeList)
        val list = mapped.consents
        disposables.add(
            researchUseCase.updateResearchManager(true)
                .andThen(preferencesUseCase.updateConsent(UpdateUserConsentUseCase.UpdateConsentArgs(list)))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(
                {
                    // Unlike the other tracking methods, this posts completion without the chosen
                    // value.
                    postCompleted(researchState)
                },
                { error ->
                    AnalyticsTracker.reportError(error, tag, "updateResearchManagerUserTracking")
                    postError(researchState)
                    handleError(error)
                }
            ))

    }

    /**
     * Sends the same boolean for all three parameters. Page and event name depend only on
     * communicationPreferences.
     */
    private fun trackMedicationAssistant(isConsentAccepted: Boolean) {
        val map: HashMap<EventParameter, String> = HashMap()
        map[EventParameter.PAGE_NAME] = if (communicationPreferences) {
            ScreenName.COMMUNICATION_PREFERENCES.value
        } else {
            EventParameter.HOME_PAGE.value
        }
        map[EventParameter.IS_ENABLE_MEDICATION_ASSISTANT] = "$isConsentAccepted"
        map[EventParameter.MEDICATION_INFORMATION] = "$isConsentAccepted"
        map[EventParameter.MEDICATION_REMINDER] =
            "$isConsentAccepted"

        val eventName = if (communicationPreferences) {
            EventName.MEDICATION_REMINDERS
        } else {
            EventName.SHOW_MEDICATION_ASSISTANT_PROMPT
        }
        AnalyticsTracker.trackEventWithParams(
            EventCategory.PATIENT_MEDICATION_ASSISTANT,
            eventName,
            map
        )
    }

    /**
     * The NHS number event is always sent. The medical record event is sent only when
     * canShowConsentMessage is true when tracking runs.
     */
    private fun trackConsent(consentState: ConsentState) {
        val map: HashMap<EventParameter, String> = HashMap()
        map[EventParameter.USE_YOUR_NHS_NUMBER] = "${consentState.nhsConsent}"
        AnalyticsTracker.trackEventWithParams(
            EventCategory.HOME_PAGE,
            EventName.ASK_FOR_NHS_NUMBER,
            map
        )

        val canShowConsentMessage = canShowConsentMessage.value
        if (canShowConsentMessage == true) {
            // The same map is reused, so the NHS number entry is swapped for the medical record one
            map.remove(EventParameter.USE_YOUR_NHS_NUMBER)
            map[EventParameter.ACCESS_MEDICAL_RECORD_CONSENT] = "${consentState.medicalRecords}"
            AnalyticsTracker.trackEventWithParams(
                EventCategory.HOME_PAGE,
                EventName.ASK_FOR_MEDICAL_RECORD_CONSENT,
                map
            )
        }
    }

    /**
     * The state is built before the request, with both consents set to the same value. The medical
     * record entry is only reported when the message can be shown.
     */
    fun updateUserTracking(isConsentAccepted: Boolean) {
        val consentState = ConsentState(
            nhsConsent = isConsentAccepted,
            medicalRecords = isConsentAccepted,
            canShowMedicalConsent = canShowConsentMessage.value == true
        )
        disposables.add(
            nhsNumberUseCase.updateNhsConsent(isConsentAccepted)
                .compose(RxSchedulers.applyCompletableSchedulers())
                .subscribe(
                {
                    // Analytics run in both branches, so the choice is recorded whether or not the
                    // server accepted it.
                    trackConsent(consentState)
                    postSuccess(medicalRecordConsentState, isConsentAccepted)
                },
                { error ->
                    AnalyticsTracker.reportError(error, tag, "updateUserTracking")
                    trackConsent(consentState)
                    postError(medicalRecordConsentState)
                }
            ))
    }

    /**
     * Recomputes whether the medical record consent may be shown from the user returned by the
     * communication preferences use case.
     */
    fun refreshCanShowConsentMessage() {
        disposables.add(
            communicationUseCase.execute(null)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(
                { user ->
                    val reschedulable = user.appointment?.isReschedulable == true
                    // A missing appointment counts as false for both flags. For example,
                    // reschedulable true with transport missing gives false.
                    val transportRequired = user.appointment?.isTransportRequired == true
                    canShowConsentMessage.setValue(reschedulable && transportRequired)
                },
                { error ->
                    AnalyticsTracker.reportError(error, tag, "canShowMedicalRecordConsentMessage")
                    // On failure the message is hidden, so later consent calls send only the NHS
                    // item.
                    canShowConsentMessage.setValue(false)
                }
            ))
    }
}
