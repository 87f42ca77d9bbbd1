/*
 * Returns the cached triage resources except the one whose id equals the given index.
 */
package app.triage4

import app.articles.BaseUseCase
import app.repo.CacheManager
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Observable
import triage.TriageResourceEntity

class TriageResourceFilter(
  private val apiService: UserSessionApiService,
  private val cacheContext: CacheManager
) :
  BaseUseCase<Observable<List<TriageResourceEntity>>, Int>(apiService, cacheContext) {

  /**
   * The cache is fetched once, when the use case is built, and reused by every call.
   */
  private val entityCache = cacheContext.getCache(TriageResourceEntity::class.java)

  fun filterResources(index: Int): Observable<List<TriageResourceEntity>> =
    Observable.just(entityCache.findAll { it.id == null || index != it.id })
      .flatMapIterable(ToIterableMapper)
      .toList()
      .toObservable()
}
