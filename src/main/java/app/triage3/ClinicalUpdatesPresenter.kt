/*
 * Presenter for a flu-jab view that loads a user flag, fetches an evaluation widget and maps it
 * through SectionMapper, and submits a symptom string. A successful submission starts two
 * follow-ups: enabling the clinical-updates consent and, in the background, re-initializing the
 * session and then fetching user consent, with the results discarded. Error handling differs by
 * call: submission parses API error bodies into ApiMessage, evaluation loading uses the inherited
 * handleError, and the other calls show an empty message.
 */
package app.triage3

import ads.tracking.InAppMessage
import app.articles.StringUtils
import app.cds.entity.CdsWidgetContent
import app.consent.model.ConsentItem
import app.settings2.CommunicationPreferencesUseCase
import app.http2.ApiException
import json.JsonParser
import app.messages4.ApiMessage
import app.network.FluJabDetailsUseCase
import app.network.UpdateEmailUseCase
import app.repo.CacheManager
import app.rx.RxSchedulers
import app.session.SessionInitializer
import app.usecase.UpdateUserConsentUseCase
import com.rennevo.network.UserSessionApiService
import sections.mapping.SectionMapper

class ClinicalUpdatesPresenter(userSessionApiService: UserSessionApiService,cacheContext:CacheManager)
    : FluJabPresenter<FluJabView>() {

    private val evaluationRepository = FluJabDetailsUseCase(userSessionApiService,cacheContext)

    private val userRepository = CommunicationPreferencesUseCase(userSessionApiService,cacheContext)



    /**
     * Wraps SectionMapper so it can be passed to map as a function reference; each call creates a
     * new SectionMapper.
     */
    object EvaluationMapper {

        fun toOutcome(evaluationResponse: CdsWidgetContent): InAppMessage {
            return SectionMapper().map(evaluationResponse)
        }
    }

    override fun loadUserFlag() {

        disposables.add(userRepository.loadUser(null)
                .compose(RxSchedulers.ioToMainTransformer())
                .subscribe({
                    // Eligible only when the session exists and its userId passes
                    // StringUtils.isValid; a null session gives false.
                    view?.setNhsFreeEligible(it.session != null && StringUtils.isValid(it.session.userId))
                }, {
                    view.showError("")
                }))
    }

    override fun loadEvaluationOutcome() {

        view.showLoading()

        // A null argument requests the evaluation, and each emitted CdsWidgetContent is mapped to
        // an InAppMessage before it reaches showOutcome.
        disposables.add(evaluationRepository.execute(null)
                .map(EvaluationMapper::toOutcome)
                .compose(RxSchedulers.ioToMainTransformer())
                .subscribe({
                    view.hideLoading()
                    view.showOutcome(it)
                }, {
                    view.hideLoading()
                    handleError(it)
                }))

    }

    private val clinicalUpdatesRepository = UpdateUserConsentUseCase(userSessionApiService,cacheContext)
private   val symptomRepository= UpdateEmailUseCase(userSessionApiService,cacheContext)
    /**
     * This is the raw API service, used directly for getUserConsent in refreshSymptoms rather than
     * through a use case.
     */
    private val consentRepository= userSessionApiService
    private val triageRepository= SessionInitializer(userSessionApiService,cacheContext)
    /**
     * checkSymptoms goes to the email-update use case. On completion loadClinicalUpdates and
     * refreshSymptoms are both started, and neither waits for the other to finish.
     */
    override fun submitEvaluation(checkSymptoms: String) {
        // Work runs on the IO scheduler and both callbacks, including the view calls, run on the
        // main thread.
        disposables.add(
                symptomRepository.execute(checkSymptoms)

                        .compose(RxSchedulers.completableIoToMain())

                        .subscribe(
                                {

                                    loadClinicalUpdates()
                                    refreshSymptoms()

                                },

                                {
                                    // Reading the error body may throw, so the whole branch is
                                    // guarded and any exception falls back to an empty message.
                                    try {

                                        if (it is ApiException) {

                                            val errorBody = it.readErrorBody()
                                            // If parsing fails, parseErrorBody returns null and
                                            // showError receives null, once.
                                            val response = parseErrorBody(errorBody)
                                            view.showError(response?.message)
                                        } else
                                            view.showError("")
                                    } catch (e: Exception) {
                                        view.showError("")
                                    }

                                }
                        )
        )
    }
    override fun loadClinicalUpdates() {

        val items = ArrayList<ConsentItem>()

        // Only the ClinicalUpdates consent is sent, set to true; no other consent type is
        // included.
        items.add(ConsentItem(ConsentItem.ConsentType.ClinicalUpdates.typeName, true))

        disposables.add(clinicalUpdatesRepository.updateConsent(UpdateUserConsentUseCase.UpdateConsentArgs(items))
                .compose(RxSchedulers.ioToMainTransformer())
                .subscribe({
                    view.showClinicalUpdates()
                }, {
                    view.showError("")
                }))

    }
    private fun refreshSymptoms() {
        // andThen makes getUserConsent subscribe only after session initialization completes.
        // There is no observeOn and both callbacks are empty, so results and errors are dropped
        // and the view is never touched.
        disposables.add(
                triageRepository.initialize(null).andThen(this.consentRepository.getUserConsent())
                        .subscribeOn(RxSchedulers.ioScheduler())
                        .subscribe(
                                {
                                },
                                {
                                }
                        )
        )
    }
    /**
     * Returns the parsed ApiMessage, or null when the body is not valid JSON for it.
     */
    private fun parseErrorBody(errorBody: String): ApiMessage? {
        val jsonParser = JsonParser()
        return try {
            jsonParser.fromJson(errorBody, ApiMessage::class.java)
        } catch (ex: Exception) {
            null
        }
    }


}
