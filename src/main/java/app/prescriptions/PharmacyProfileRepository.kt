/*
 * Supplies a PharmacyResult. It is served from the cache when the cached entry matches the
 * requested id; otherwise it is fetched from the network, mapped by ServiceMapper and cached.
 */
package app.prescriptions

import app.articles.BaseUseCase
import app.mapper3.ServiceMapper
import app.pharmacy.model.PharmacyResult
import app.repo.CacheManager
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Observable

class PharmacyProfileRepository(
    private val userSessionApiService: UserSessionApiService,
    val cacheContext: CacheManager
) : BaseUseCase<Observable<PharmacyResult>, String>(userSessionApiService, cacheContext) {

    private val mapper = ServiceMapper()

    fun fetchPharmacyProfile(postCode: String?): Observable<PharmacyResult> {
        // The cache lookup runs eagerly when the method is called; only the network path waits
        // until subscription.
        val tmp = cacheContext.get(PharmacyResult::class.java)
        // Cache hit only when the cached result is for the same care provider id; any other id
        // fetches again.
        if (tmp != null && tmp.result.careProviderId == postCode) {
            return Observable.just(tmp)
        }

        return userSessionApiService.getPharmacyProfile(postCode)
            .map { pharmacyProfileResponse -> mapper.map(pharmacyProfileResponse) }
            .map { pharmacyProfileEntity ->
                cacheContext.save(pharmacyProfileEntity)
                // Saving inside map caches each mapped result as it passes through, then emits
                // that result unchanged to the subscriber.
                return@map pharmacyProfileEntity
            }
    }
}
