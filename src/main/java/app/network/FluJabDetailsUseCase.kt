/*
 * Requests a flu jab evaluation for the questionnaire currently held in serviceLocator and maps
 * the response to CdsWidgetContent with ReferralMapper2.
 */
package app.network

import app.articles.BaseUseCase
import app.cds.entity.CdsWidgetContent
import app.cds.entity.CdsWidgetQuestionnaireEntity
import app.mapper3.ReferralMapper2
import app.repo.CacheManager
import app.request.QuestionnaireSubmissionRequest
import app.flujab.FluJabEvaluation
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Observable

open class FluJabDetailsUseCase(private val apiService: UserSessionApiService, cacheContext: CacheManager) : BaseUseCase<Observable<CdsWidgetContent>, FluJabEvaluation?>(apiService, cacheContext) {

    private val mapper = ReferralMapper2()

    override fun buildObservable(evaluation: FluJabEvaluation?): Observable<CdsWidgetContent> {
        // The lookup runs when buildObservable is called, so a CdsWidgetQuestionnaireEntity, such
        // as the one MedicationCacheUseCase saves, must already be stored; only its submission and
        // questionnaire ids are sent.
        var questionnaire = serviceLocator.get(CdsWidgetQuestionnaireEntity::class.java)
        var request = QuestionnaireSubmissionRequest(questionnaire.submissionId, questionnaire.questionnaireId)
        return apiService.evaluateFluJabDetails(request).map{ response -> mapper.map2(response)};
    }

}
