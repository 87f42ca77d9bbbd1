/*
 * Returns the cached PrescriptionRequestNavigationEntity wrapped in an Observable, or a newly
 * constructed one when the cache has none.
 */
package app.prescriptions

import app.articles.BaseUseCase
import app.pharmacy.model.PrescriptionRequestNavigationEntity
import app.repo.CacheManager
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Observable

class CachedSessionLoader(
    private val apiService: UserSessionApiService,
    private val cacheContext: CacheManager
) : BaseUseCase<Observable<PrescriptionRequestNavigationEntity>, Void?>(apiService, cacheContext) {

    fun loadCachedEntity(any: Void?): Observable<PrescriptionRequestNavigationEntity> {
        var data = cacheContext.get(PrescriptionRequestNavigationEntity::class.java)
        if (data == null) {
            data = PrescriptionRequestNavigationEntity()
        }
        // The cache is read when this method is called, not on subscription, so every subscriber
        // to one returned Observable gets the same entity.
        return Observable.just(data)
    }
}
