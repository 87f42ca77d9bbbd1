/*
 * Fetches read-topic hub details by id, maps them to a plan model, then caches and emits it.
 */
package app.repository

import app.articles.BaseUseCase
import app.mapper3.PlanDtoMapper as ReadTopicMapper
import app.medication.model.PlanDto
import app.repo.CacheManager
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Observable

class TopicHubDetailsFetcher(
    private val apiService: UserSessionApiService,
    private val cacheContext: CacheManager
) : BaseUseCase<Observable<PlanDto>, String?>(apiService, cacheContext) {

    private val mapper = ReadTopicMapper()

    /**
     * Uses the same mapper type as the category fetcher; the id passes through as given, and each
     * plan is cached before it is emitted.
     */
    override fun execute(topicHubId: String?): Observable<PlanDto> {
        return apiService.getReadTopicHubDetails(topicHubId)
            .map { response -> mapper.map(response) }
            .map { entity ->
                cacheContext.save(entity)
                entity
            }
    }
}
