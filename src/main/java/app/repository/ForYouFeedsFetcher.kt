/*
 * Loads the for-you feeds, maps them to a schedule model, decides whether the first-load flag
 * survives, then caches and emits the model.
 */
package app.repository

import app.articles.BaseUseCase
import app.mapper3.ScheduleDtoMapper as ForYouFeedsMapper
import app.medication.model.ScheduleDto
import app.repo.CacheManager
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Observable

class ForYouFeedsFetcher(
    private val apiService: UserSessionApiService,
    private val cacheContext: CacheManager
) : BaseUseCase<Observable<ScheduleDto>, Void?>(apiService, cacheContext) {

    private val mapper = ForYouFeedsMapper()

    override fun execute(input: Void?): Observable<ScheduleDto> {
        return apiService.getForYouFeeds()
            .map { response -> mapper.map(response) }
            .map { entity ->
                // The flag is only kept while no feeds are cached yet
                val shouldSave = !hasCachedFeeds() && entity.isFirstLoad
                entity.isFirstLoad = shouldSave
                cacheContext.save(entity)
                entity
            }
    }

    private fun hasCachedFeeds(): Boolean {
        return cacheContext.get(ScheduleDto::class.java) != null
    }
}
