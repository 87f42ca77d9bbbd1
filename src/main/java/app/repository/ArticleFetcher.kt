/*
 * Fetches an article view by id, maps the response to an order model, then caches and emits it.
 */
package app.repository

import app.articles.BaseUseCase
import app.mapper3.OrderMapper
import app.medication.model.ProgramDto as OrderDto
import app.repo.CacheManager
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Observable

class ArticleFetcher(
    private val apiService: UserSessionApiService,
    val cacheContext: CacheManager
) : BaseUseCase<Observable<OrderDto>, String?>(apiService, cacheContext) {

    private val mapper: OrderMapper = OrderMapper()

    /**
     * The id may be null and is passed on unchanged; each mapped item is saved to the cache before
     * it reaches subscribers.
     */
    override fun execute(articleId: String?): Observable<OrderDto> {
        return apiService.getArticleView(articleId, "html")
            .map { response -> mapper.map(response) }
            .map { entity ->
                cacheContext.save(entity)
                entity
            }
    }
}
