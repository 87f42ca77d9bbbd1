/*
 * Returns the MessageModel last stored in the cached ResultHolder as a Single.
 */
package data.payment

import app.articles.BaseUseCase
import app.model5.MessageModel
import app.model5.ResultHolder
import app.repo.CacheManager
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Single

class GetCachedPaymentUseCase(apiService: UserSessionApiService, cacheContext: CacheManager) : BaseUseCase<Single<MessageModel>, Void?>(apiService, cacheContext) {
    override fun execute(data: Void?): Single<MessageModel> {
        // The cache is read when execute is called, not at subscription, so a later save is not
        // seen by an already-built Single.
        val entity: ResultHolder? = cacheContext[ResultHolder::class.java]
        return if (entity?.result != null) Single.just(entity.result!!)
        else Single.defer { null }
    }
}
