/*
 * Fetches the triage resources for an index, maps them with AllergyMapper, and replaces the
 * resource cache with the result, which TriageResourceFilter later reads.
 */
package app.triage4

import app.articles.BaseUseCase
import app.mapper3.AllergyMapper
import app.repo.CacheManager
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Observable
import triage.TriageResourceEntity

class TriageResourceLoader(
  private val apiService: UserSessionApiService,
  private val cacheContext: CacheManager
) :
  BaseUseCase<Observable<List<TriageResourceEntity>>, Int>(apiService, cacheContext) {

  private val entityCache = cacheContext.getCache(TriageResourceEntity::class.java)
  private val resourceMapper = AllergyMapper()

  private fun fetchResources(index: Int): Observable<List<TriageResourceEntity>> {
    return apiService.getTriageResources(index)
        .map { resourceMapper.mapAll(it) }
        .map {
          // The cache is cleared and refilled only after a response arrives and maps, so a failed
          // request leaves the old entries in place.
          entityCache.clear(false)
          entityCache.addAll(it)
          it
        }
  }

  /**
   * Every call goes to the network; no cached result is returned.
   */
  fun loadResources(index: Int) = fetchResources(index)
}
