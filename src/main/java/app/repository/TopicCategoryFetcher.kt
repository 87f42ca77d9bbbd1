/*
 * Fetches a read-topic category by id, maps it to a plan model, then caches and emits it.
 */
package app.repository

import app.articles.BaseUseCase
import app.mapper3.PlanDtoMapper as ReadTopicMapper
import app.medication.model.PlanDto
import app.repo.CacheManager
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Observable

class TopicCategoryFetcher(
    private val apiService: UserSessionApiService,
    private val cacheContext: CacheManager
) : BaseUseCase<Observable<PlanDto>, String?>(apiService, cacheContext) {

    private val mapper = ReadTopicMapper()

    /**
     * A null id goes straight to the service; each mapped plan is saved to the cache before it is
     * emitted.
     */
    override fun execute(topicCategoryId: String?): Observable<PlanDto> {
        return apiService.getReadTopicCategoryDetails(topicCategoryId)
            .map { response -> mapper.map(response) }
            .map { entity ->
                cacheContext.save(entity)
                entity
            }
    }
}
