/*
 * Searches for pharmacies through the API for an optional postcode. The response is mapped with
 * PrescriptionListMapper and delivered as an Observable of PharmacySearchEntity.
 */
package app.prescriptions

import app.articles.BaseUseCase
import app.mapper3.PrescriptionListMapper
import app.pharmacy.model.PharmacySearchEntity
import app.repo.CacheManager
import com.rennevo.network.UserSessionApiService
import com.rennevo.network.models.prescriptions.SearchPharmacyRequest
import io.reactivex.rxjava3.core.Observable

class PharmacySearchRepository(
    private val apiService: UserSessionApiService,
    private val cacheContext: CacheManager
) : BaseUseCase<Observable<PharmacySearchEntity>, String?>(apiService, cacheContext) {

    private val mapper = PrescriptionListMapper()

    fun fetchPharmacies(postCode: String?): Observable<PharmacySearchEntity> {
        // A null postcode sends an empty string with a null second field. Any non-null value, even
        // an empty one, is sent with custompostcode.
        return apiService.findPharmacies(
            SearchPharmacyRequest(
                postCode ?: "",
                if (postCode != null) "custompostcode" else null,
                true
            )
        )
            .map { mapper.map2(it) }
            .toObservable()
    }
}
