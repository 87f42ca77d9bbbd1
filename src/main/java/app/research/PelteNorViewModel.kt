/*
 * Presents research-study data and consent actions to a screen through LiveData holders, most of
 * them wrapped in Resource states that the base view model posts as loading, success, completed or
 * error. Public load and action methods start Rx pipelines built from the session API, cache and
 * study repository, map entities with the response, result and source mappers, and add every
 * subscription to the inherited disposables. Participation status is set by matching a study's id
 * against stored consent records, both for the consent list and for a single study. Enrolling or
 * withdrawing sends the remote request first, then updates the local registration and reloads the
 * study.
 */
package app.research

import androidx.lifecycle.MutableLiveData
import app.articles.UseCasesWrapper
import app.peltenor.ClinicalTrialRepoWrapper
import app.peltenor.FetchClinicalStudies
import app.peltenor.FetchClinicalStudiesLanding
import app.peltenor.FetchClinicalStudyDetails
import app.peltenor.FetchRegisteredStudies
import app.peltenor.FetchStudyStatus
import app.peltenor.RegisterStudy
import app.peltenor.RevokeStudy
import app.peltenor.UpdateStudyRegistration
import app.config2.RemoteConfig
import app.consent.model.ConsentItem
import app.consent.model.ConsentPreferences
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import app.mapper.study.ResponseMapper
import app.mapper.study.ResultMapper
import app.mapper.study.SourceMapper
import app.repo.CacheManager
import app.research3.PelteNorStudyConsentEntity as StudyConsent
import app.research3.StudyWrapper as StudyDetailsEntity
import app.research3.StudyGroups
import app.research3.StudyInfo
import app.resource.BaseViewModel2
import app.resource.Resource
import app.rx.RxSchedulers
import app.settings2.DefaultSettingsUseCase
import app.study.ParticipationStatus
import app.study.Study
import app.study.StudyContent
import app.study.StudyDetails
import app.study.StudyPartition
import app.study.StudyWrapper
import app.usecase.FetchUserConsentUseCase
import app.usecase.UpdateUserConsentUseCase
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Observable

/**
 * Both wrappers are only read during construction; the use cases below keep the services and
 * repositories they need.
 */
class PelteNorViewModel(
    useCasesWrapper: UseCasesWrapper,
    repoWrapper: ClinicalTrialRepoWrapper
) : BaseViewModel2() {

    private val sessionApi: UserSessionApiService = useCasesWrapper.userSessionApiService
    private val sessionRepository: CacheManager = useCasesWrapper.cacheContext
    /**
     * Used only by loadConsentTypes to write consent choices.
     */
    private val preferencesUseCase = UpdateUserConsentUseCase(sessionApi, sessionRepository)

    /**
     * Gets two posts from loadGlobalSettings: loading first, then, through loadResearchConsent,
     * either whether the user opted into ResearchManger or an error.
     */
    val settingsState = MutableLiveData<Resource<Boolean>>()
    val researchInfoState = MutableLiveData<Resource<Boolean>>()
    val consentsState = MutableLiveData<Resource<StudyPartition>>()
    val studyState = MutableLiveData<Resource<StudyWrapper>>()
    /**
     * Holds the plain study once its participation status is applied, set in the same callback
     * that posts success to studyState.
     */
    val studyActionState = MutableLiveData<StudyDetails>()
    val enrollState = MutableLiveData<Resource<Boolean>>()
    val withdrawState = MutableLiveData<Resource<Boolean>>()
    val landingPageState = MutableLiveData<Resource<StudyContent>>()

    private val studiesUseCase = FetchClinicalStudies(sessionApi, sessionRepository)
    /**
     * Fetches a single study's details for loadStudy.
     */
    private val consentUpdateUseCase = FetchClinicalStudyDetails(sessionApi, sessionRepository)
    private val landingPageUseCase = FetchUserConsentUseCase(useCasesWrapper)
    private val studyUseCase = RegisterStudy(sessionApi, sessionRepository)
    private val studyEnrollUseCase = UpdateStudyRegistration(sessionApi, sessionRepository, repoWrapper.pelteNorStudyRepo)
    private val studyWithdrawUseCase = RevokeStudy(sessionApi, sessionRepository)
    private val settingsUseCase = DefaultSettingsUseCase(useCasesWrapper, repoWrapper.globalSettingsRepo)
    private val clinicalStudiesUseCase = FetchClinicalStudiesLanding(sessionApi, sessionRepository)
    /**
     * Supplies the stored consent record of one study, read after that study's details have
     * loaded.
     */
    private val consentRepository = FetchStudyStatus(sessionApi, sessionRepository, repoWrapper.pelteNorStudyRepo)
    private val consentsUseCase = FetchRegisteredStudies(sessionApi, sessionRepository, repoWrapper.pelteNorStudyRepo)

    private val consentMapper = ResponseMapper()
    private val studyMapper = ResultMapper()
    private val landingPageMapper = SourceMapper()

    /**
     * Used until loadGlobalSettings receives a non-empty support URL from remote config.
     */
    var supportUrl: String = "https://support.healthapp.example/"
    /**
     * Last partition delivered by loadConsents; starts with both lists empty, so it is never null
     * before the first load.
     */
    var consentSummary: StudyPartition = StudyPartition(emptyList(), emptyList())
    var consentStatus: Study = Study()

    private fun loadResearchConsent() {
        disposables.add(landingPageUseCase.buildConsentFlow(null)
            .compose(RxSchedulers.applyObservableSchedulers())
            .subscribe(object : Consumer<ConsentPreferences> {
                override fun accept(it: ConsentPreferences) {
                    postSuccess(settingsState, it.isOptedIn(ConsentItem.ConsentType.ResearchManger))
                }
            }, object : Consumer<Throwable> {
                override fun accept(it: Throwable) {
                    postError(settingsState)
                }
            })
        )
    }

    /**
     * Mutates study in place. A matching consent with a non-empty studyId sets Consented when
     * newConsent is true and Eligible when false; with no match the current status is kept. For
     * consents [{studyId "a", newConsent false}], study "a" becomes Eligible, while study "b"
     * finds no match, gets studyId "" and stays unchanged.
     */
    private fun applyStatus(consents: List<StudyConsent>, study: Study) {
        val consent = consents.firstOrNull { study.id == it?.studyId }
        val studyId = consent?.studyId ?: ""
        val hasConsented = consent?.newConsent ?: false

        if (studyId.isNotEmpty() && hasConsented) {
            study.participationStatus = ParticipationStatus.ParticipationConsented
        } else if (studyId.isNotEmpty() && !hasConsented) {
            study.participationStatus = ParticipationStatus.ParticipationEligible
        }
    }

    /**
     * Posts no loading state first, only the mapped landing content or an error.
     */
    fun loadLandingPage() {
        disposables.add(clinicalStudiesUseCase.fetchLandingPage(null)
            .compose(RxSchedulers.applyObservableSchedulers())
            .map(object : Function<StudyInfo, StudyContent> {
                override fun apply(it: StudyInfo): StudyContent {
                    return landingPageMapper.map(it)
                }
            })
            .subscribe(object : Consumer<StudyContent> {
                override fun accept(t: StudyContent) = postSuccess(landingPageState, t)
            }, object : Consumer<Throwable> {
                override fun accept(t: Throwable) = postError(landingPageState)
            })
        )
    }

    /**
     * Loading is posted before the id check, so an empty id goes straight from loading to error
     * without a request.
     */
    fun loadStudy(studyId: String) {
        postLoading(studyState)
        if (studyId.isNotEmpty()) {
            // Success posts nothing yet: showStudyDetails chains a status lookup, so the screen
            // receives the study only after its participation status is set.
            disposables.add(consentUpdateUseCase.fetchStudyDetails(studyId)
                .compose(RxSchedulers.applyObservableSchedulers())
                .map(object : Function<StudyDetailsEntity, StudyWrapper> {
                    override fun apply(it: StudyDetailsEntity): StudyWrapper {
                        return studyMapper.map(it)
                    }
                })
                .subscribe(object : Consumer<StudyWrapper> {
                    override fun accept(t: StudyWrapper) =
                        showStudyDetails(studyId, t)
                }, object : Consumer<Throwable> {
                    override fun accept(t: Throwable) = postError(studyState)
                })
            )
        } else {
            postError(studyState)
        }
    }

    fun loadConsents() {
        postLoading(consentsState)
        // combineLatest waits until both sources have emitted once, then rebuilds the partition
        // whenever either emits again, so each new consent emission re-applies statuses to freshly
        // mapped studies.
        disposables.add(Observable.combineLatest(consentsUseCase.fetchRegisteredStudies(null),
            studiesUseCase.fetchClinicalStudies(null),
            object : BiFunction<List<StudyConsent>, StudyGroups, StudyPartition> {
                override fun apply(
                    consents: List<StudyConsent>,
                    studies: StudyGroups
                ): StudyPartition {
                    // Both lists go through applyStatus, which changes the mapped studies in place
                    // before the partition is returned.
                    val consentStudies = consentMapper.map(studies)
                    for (entry in consentStudies.irrelevantStudies) {
                        applyStatus(consents, entry)
                    }
                    for (entry in consentStudies.relevantStudies) {
                        applyStatus(consents, entry)
                    }
                    return consentStudies
                }
            })
            .compose(RxSchedulers.applyObservableSchedulers())
            .subscribe(object : Consumer<StudyPartition> {
                override fun accept(t: StudyPartition) {
                    // Stored before posting, so an observer that reads consentSummary sees the new
                    // partition.
                    consentSummary = t
                    postSuccess(consentsState, t)
                }
            }, object : Consumer<Throwable> {
                override fun accept(t: Throwable) = postError(consentsState)
            })
        )
    }

    /**
     * Remote settings are optional here. Success and failure both go on to reload the research
     * consent, so the last post to settingsState is that consent result and not the settings
     * result.
     */
    fun loadGlobalSettings() {
        postLoading(settingsState)
        disposables.add(settingsUseCase.execute(null).compose(RxSchedulers.applyObservableSchedulers()).subscribe(object :
            Consumer<RemoteConfig> {
            override fun accept(it: RemoteConfig) {
                val remoteSupportUrl = it.supportUrl
                // A null or empty remote value keeps the current supportUrl.
                if (!remoteSupportUrl.isNullOrEmpty()) supportUrl = remoteSupportUrl
                reloadConsentAfterSettings()
            }
        }, object : Consumer<Throwable> {
            override fun accept(it: Throwable) = reloadConsentAfterSettings()
        }))
    }

    /**
     * Opts the user into both the ResearchManger and the ResearchInformation consent types in one
     * request.
     */
    fun loadConsentTypes() {
        val consents = arrayListOf(
            ConsentItem(ConsentItem.ConsentType.ResearchManger.typeName, true),
            ConsentItem(ConsentItem.ConsentType.ResearchInformation.typeName, true)
        )
        disposables.add(preferencesUseCase.updateConsent(UpdateUserConsentUseCase.UpdateConsentArgs(consents))
            .compose(RxSchedulers.applyObservableSchedulers())
            .subscribe(object : Consumer<ConsentPreferences> {
                override fun accept(it: ConsentPreferences) = postCompleted(researchInfoState)
            }, object : Consumer<Throwable> {
                // On failure, posts an error with no data to researchInfoState.
                override fun accept(t: Throwable) = postErrorWithData(researchInfoState, null, true)
            })
        )
    }

    /**
     * Applies the same Consented/Eligible rule as applyStatus, but to the one stored record of
     * studyId rather than a list; a record with an empty studyId leaves the status untouched.
     */
    private fun fetchStudyDetails(studyId: String, study: StudyWrapper) {
        disposables.add(consentRepository.fetchStudyStatus(studyId)
            .compose(RxSchedulers.applySingleSchedulers())
            .subscribe(object : Consumer<StudyConsent> {
                override fun accept(studyConsentEntity: StudyConsent) {
                    val studyRecordId = studyConsentEntity.studyId
                    val isConsented = studyConsentEntity.newConsent
                    val studyRecord = study.study
                    if (studyRecordId.isNotEmpty() && isConsented) {
                        studyRecord.participationStatus = ParticipationStatus.ParticipationConsented
                    } else if (studyRecordId.isNotEmpty() && !isConsented) {
                        studyRecord.participationStatus = ParticipationStatus.ParticipationEligible
                    }
                    postSuccess(studyState, study)
                    // setValue, unlike postValue, must be called on the main thread, so this
                    // callback has to be delivered there.
                    studyActionState.setValue(study.study)
                }
            }, object : Consumer<Throwable> {
                override fun accept(t: Throwable) = postError(studyState)
            }))
    }

    /**
     * Success and failure of the revoke request both lead to updateStudyRegistration with status
     * false. Only that registration update decides between completed and error on withdrawState.
     */
    fun withdrawFromStudy(studyId: String) {
        postLoading(withdrawState)
        // The local registration is updated whether or not the revoke request succeeds
        disposables.add(studyWithdrawUseCase.revokeStudy2(studyId)
            .compose(RxSchedulers.applyCompletableSchedulers())
            .subscribe({ updateConsentFor(studyId, false) }, object : Consumer<Throwable> {
                override fun accept(t: Throwable) = updateWithdrawStatus(studyId)
            }))
    }

    /**
     * status true means enrolled and false means withdrawn. It picks which state onConsentUpdated
     * completes and which state ConsentErrorHandler fails.
     */
    private fun updateStudyRegistration(studyId: String, status: Boolean) {
        disposables.add(studyEnrollUseCase.updateRegistration(
            UpdateStudyRegistration.StudyRegistrationParams(studyId, status))
            .compose(RxSchedulers.applyCompletableSchedulers())
            .subscribe({ onConsentUpdated(studyId, status) }, ConsentErrorHandler(status, this@PelteNorViewModel)))
    }

    /**
     * Reloads the study so that studyState and studyActionState show the new participation status,
     * then completes the state of the action.
     */
    private fun onConsentUpdated(studyId: String, status: Boolean) {
        loadStudy(studyId)
        if (status) postCompleted(enrollState) else postCompleted(withdrawState)
    }

    private fun enrollAfterSuccess(studyId: String) {
        updateStudyRegistration(studyId, true)
    }

    private fun updateWithdrawStatus(studyId: String) {
        updateStudyRegistration(studyId, false)
    }

    private fun updateConsentFor(studyId: String, status: Boolean) {
        updateStudyRegistration(studyId, status)
    }

    /**
     * Either outcome of the register request leads to updateStudyRegistration with status true, so
     * enrollState finishes only after the local update.
     */
    fun enrollInStudy(studyId: String) {
        postLoading(enrollState)
        // The local registration is updated whether or not the register request succeeds
        disposables.add(studyUseCase.registerStudy2(studyId)
            .compose(RxSchedulers.applyCompletableSchedulers())
            .subscribe({ enrollAfterSuccess(studyId) }, object : Consumer<Throwable> {
                override fun accept(t: Throwable) = updateConsentFor(studyId, true)
            }))
    }

    /**
     * Called from both the success and the error callback of loadGlobalSettings.
     */
    private fun reloadConsentAfterSettings() {
        loadResearchConsent()
    }

    private fun showStudyDetails(studyId: String, study: StudyWrapper) {
        fetchStudyDetails(studyId, study)
    }

    /**
     * Keeps the action's status so that an error is posted to enrollState or withdrawState,
     * because the same registration update serves both enrolment and withdrawal.
     */
    private class ConsentErrorHandler(private val status: Boolean, private val viewModel: PelteNorViewModel) : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            if (status) viewModel.postError(viewModel.enrollState) else viewModel.postError(viewModel.withdrawState)
        }
    }
}
