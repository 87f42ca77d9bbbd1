/*
 * Stores a MessageModel as the result of the cached ResultHolder. It reuses the holder if one is
 * cached, creates one otherwise, and saves it back. The work is wrapped in Completable.fromAction,
 * so it runs on each subscription.
 */
package data.payment

import app.articles.BaseUseCase
import app.model5.MessageModel
import app.model5.ResultHolder
import app.repo.CacheManager
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Completable

class CacheCardUseCase(apiService: UserSessionApiService, cacheContext: CacheManager)
    : BaseUseCase<Completable, MessageModel>(apiService, cacheContext) {

    override fun execute(data: MessageModel?): Completable {
        return Completable.fromAction { storeCard(data) }
    }

    private fun storeCard(data: MessageModel?) {
        var cardWrapper: ResultHolder? = cacheContext[ResultHolder::class.java]
        if (cardWrapper == null) {
            cardWrapper = ResultHolder()
        }
        // A null argument overwrites any earlier result with null.
        cardWrapper.result = data
        cacheContext.save(cardWrapper)
    }
}
