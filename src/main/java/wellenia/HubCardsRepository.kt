/*
 * Fetches the cards for a hub id and maps the API response into a `PromoCardList`. Nothing is
 * cached, and errors pass through to the subscriber unchanged.
 */
package wellenia

import app.mapper3.PromoCardListMapper as CardResponseMapper
import app.repo.CacheManager
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Observable
import promo.PromoCardList
import app.articles.BaseUseCase

class HubCardsRepository(private val userSessionApiService: UserSessionApiService,
                         private val cacheContext: CacheManager): BaseUseCase<Observable<PromoCardList>,String>(userSessionApiService, cacheContext) {

    private val responseMapper = CardResponseMapper()

    /**
     * Each emission from the API is mapped separately.
     */
    fun fetchHubCards(hubId: String): Observable<PromoCardList> {
        return userSessionApiService.getHubWelleNia(hubId).map {
            responseMapper.map(it)
        }
    }
}
