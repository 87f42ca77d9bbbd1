package app.network

import app.articles.BaseUseCase
import app.cds.entity.CdsWidgetQuestionnaireEntity
import app.mapper3.MedicationJsonMapper
import app.response.MedicationJson
import bc.e_2
import com.rennevo.network.UserSessionApiService
import app.repo.CacheManager
import io.reactivex.rxjava3.core.q_2

class MedicationCacheUseCase(userSession: UserSessionApiService, cacheContext: CacheManager) : BaseUseCase<q_2<CdsWidgetQuestionnaireEntity>, kotlin.String?>(userSession, cacheContext) {

    private val converter = MedicationJsonMapper()

    override fun buildObservable(medications: kotlin.String?): q_2<CdsWidgetQuestionnaireEntity> {
        // Parsing runs inside the callable on each subscription. The mapped entity is put into
        // serviceLocator, where FluJabDetailsUseCase later reads it by class.
        return q_2.fromCallable({
            var entity = converter.map(parseMedications(medications))
            serviceLocator.put(entity)
            entity
        })
    }

    private fun parseMedications(medications: kotlin.String?): MedicationJson {
        return e_2().j(medications, MedicationJson::class.java)
    }


}
