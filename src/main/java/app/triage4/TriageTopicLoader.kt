/*
 * Loads triage topics cache-first: cached topics are emitted when there are any, otherwise topics
 * are fetched from the server, mapped with TriageGroupMapper and stored, replacing the cache
 * contents.
 */
package app.triage4

import app.articles.BaseUseCase
import app.mapper3.TriageGroupMapper
import app.repo.CacheManager
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Observable
import triage.TriageTopicEntity

class TriageTopicLoader(
  private val apiService: UserSessionApiService,
  private val cacheContext: CacheManager
) :
  BaseUseCase<Observable<List<TriageTopicEntity>>, Void>(apiService, cacheContext) {

  private val entityCache = cacheContext.getCache(TriageTopicEntity::class.java)
  private val topicMapper = TriageGroupMapper()

  private fun fetchTriageTopics(): Observable<List<TriageTopicEntity>> {
    return apiService.getTriageTopics()
        .map { topicMapper.mapAll(it) }
        .map {
          entityCache.clear(false)
          entityCache.addAll(it)
          it
        }
  }

  /**
   * The copy keeps later cache changes out of the emitted list.
   */
  private fun loadCachedTopics() = entityCache.all.toList()

  /**
   * The cache is read when subscribed; an empty list is dropped by NonEmptyFilter, so
   * switchIfEmpty subscribes to the network fetch instead.
   */
  fun loadTopics(params: Void?) =
    Observable.fromCallable { loadCachedTopics() }
      .filter(NonEmptyFilter)
      .switchIfEmpty(fetchTriageTopics())
}
