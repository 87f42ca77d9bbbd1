package app.peltenor

import app.articles.BaseUseCase
import app.repo.CacheManager
import app.research3.StudyConsent
import com.rennevo.network.UserSessionApiService
import data.store.CatalogRepository
import io.reactivex.rxjava3.core.b_2

class UpdateStudyRegistration(
    private val apiService: UserSessionApiService,
    private val cacheContext: CacheManager,
    private val crsRepo: CatalogRepository
) : BaseUseCase<b_2, UpdateStudyRegistration.StudyRegistrationParams>(apiService, cacheContext) {

    class StudyRegistrationParams(
        val studyId: String,
        val optedIn: Boolean
    )

    fun updateRegistration(params: StudyRegistrationParams?): b_2 {
        /**
         * Null params count as not opted in.
         */
        val optedIn = params?.optedIn ?: false
        /**
         * Opting in marks the consent deleted and opting out marks it pending, so exactly one flag
         * is set.
         */
        val studyConsent = StudyConsent(
            studyId = params?.studyId ?: "",
            isPending = !optedIn,
            isDeleted = optedIn
        )
        /**
         * Only the local store is written; this method makes no service call.
         */
        return crsRepo.saveItem(studyConsent)
    }
}
