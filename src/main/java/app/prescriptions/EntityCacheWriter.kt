/*
 * Replaces the cached PrescriptionRequestNavigationEntity with the given one, inside a deferred
 * Completable.
 */
package app.prescriptions

import app.articles.BaseUseCase
import app.pharmacy.model.PrescriptionRequestNavigationEntity
import app.repo.CacheManager
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Completable

class EntityCacheWriter(
    private val apiService: UserSessionApiService,
    private val cacheContext: CacheManager
) : BaseUseCase<Completable, PrescriptionRequestNavigationEntity>(apiService, cacheContext) {

    fun saveEntity(entity: PrescriptionRequestNavigationEntity): Completable {
        // Nothing touches the cache until the Completable is subscribed. Each subscription clears
        // and then saves again, and anything thrown ends it with onError.
        return Completable.fromAction {
            cacheContext.clearCache(PrescriptionRequestNavigationEntity::class.java)
            cacheContext.save(entity)
        }
    }
}
