/*
 * Saves a study's consent choice in the catalog repository, building the stored record from the
 * parameters and returning the save as a Completable.
 */
package app.peltenor

import app.articles.BaseUseCase
import app.repo.CacheManager
import app.research3.PelteNorStudyConsentEntity as StudyConsent
import com.rennevo.network.UserSessionApiService
import data.store.CatalogRepository
import io.reactivex.rxjava3.core.Completable

class UpdateStudyRegistration(
    private val apiService: UserSessionApiService,
    private val cacheContext: CacheManager,
    private val crsRepo: CatalogRepository
) : BaseUseCase<Completable, UpdateStudyRegistration.StudyRegistrationParams>(apiService, cacheContext) {

    class StudyRegistrationParams(
        val studyId: String,
        val optedIn: Boolean
    )

    fun updateRegistration(params: StudyRegistrationParams?): Completable {
        /**
         * Null params count as not opted in, with an empty study id. oldConsent is always the
         * opposite of newConsent, so optedIn true stores newConsent true and oldConsent false.
         */
        val optedIn = params?.optedIn ?: false
        val studyConsent = StudyConsent(
            studyId = params?.studyId ?: "",
            oldConsent = !optedIn,
            newConsent = optedIn
        )
        return crsRepo.saveItem(studyConsent)
    }
}
