/*
 * Fetches topic categories, maps them to Option values and replaces the Option entity cache's
 * contents with them before emitting the list.
 */
package app.usecase

import app.articles.BaseUseCase
import app.mapper3.FlagMapper2
import app.repo.CacheManager
import app.repo.EntityCache
import app.selection.Option
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Observable

class GetTopicCategoriesUseCase(apiService: UserSessionApiService, cacheContext: CacheManager) : BaseUseCase<Observable<List<Option>>, Void>(apiService, cacheContext) {

    private val service: UserSessionApiService = apiService
    private val cache: CacheManager = cacheContext
    private val topicMapper = FlagMapper2();
    /**
     * Obtained once at construction, so each fetch writes to the same cache.
     */
    private val topicCache: EntityCache<Option> = this.cacheContext.getCache(Option::class.java);

    fun fetchTopics(void: Void?) = fetchTopicCategories()

    fun fetchTopicCategories(): Observable<List<Option>> =
        service.getTopicCategories()
                .map(topicMapper::mapAll)
                .map {
                    // Cleared first so options from an earlier fetch do not remain.
                    topicCache.clear(false)
                    topicCache.addAll(it)
                    it
                }
}
