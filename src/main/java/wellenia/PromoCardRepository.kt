/*
 * Fetches a dynamic promo card for a topic group. The group is mapped into a request, the response
 * is mapped into a `PromoCardList`, and each result is saved to the cache before it is emitted.
 */
package wellenia

import app.mapper3.PromoCardListMapper as CardResponseMapper
import app.mapper3.ContactSummaryMapper
import app.content.model.TopicGroup
import app.repo.CacheManager
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Observable
import promo.PromoCardList
import app.articles.BaseUseCase

class PromoCardRepository(private val apiService: UserSessionApiService,
                          private val cacheContext: CacheManager): BaseUseCase<Observable<PromoCardList>,TopicGroup>(apiService, cacheContext) {

    private val requestMapper = ContactSummaryMapper()
    private val responseMapper = CardResponseMapper()

    fun fetchPromoCard(entity: TopicGroup): Observable<PromoCardList> {
        val request = requestMapper.map(entity)
        return apiService.getDynamicPromoCard(request).map {
            val promoCard = responseMapper.map(it)
            // Saving inside `map` means every emitted card is already in the cache when a
            // subscriber receives it.
            cacheContext.save(promoCard)
            promoCard
        }
    }
}
