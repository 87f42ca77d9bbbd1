/*
 * Parses a medications JSON string with Gson, converts it to a CdsWidgetQuestionnaireEntity, saves
 * that entity in serviceLocator and emits it.
 */
package app.network

import app.articles.BaseUseCase
import app.cds.entity.CdsWidgetQuestionnaireEntity
import app.mapper3.MedicationJsonMapper
import app.response.MedicationJson
import com.google.gson.Gson
import com.rennevo.network.UserSessionApiService
import app.repo.CacheManager
import io.reactivex.rxjava3.core.Observable

class MedicationCacheUseCase(userSession: UserSessionApiService, cacheContext: CacheManager) : BaseUseCase<Observable<CdsWidgetQuestionnaireEntity>, kotlin.String?>(userSession, cacheContext) {

    private val converter = MedicationJsonMapper()

    override fun buildObservable(medications: kotlin.String?): Observable<CdsWidgetQuestionnaireEntity> {
        // fromCallable defers parsing and saving until subscription, so a malformed string
        // surfaces as onError rather than a thrown exception.
        return Observable.fromCallable({
            var entity = converter.map(parseMedications(medications))
            serviceLocator.save(entity)
            entity
        })
    }

    private fun parseMedications(medications: kotlin.String?): MedicationJson {
        return Gson().fromJson(medications, MedicationJson::class.java)
    }


}
