/*
 * Sends the given token string to the API as a TokenRequest and returns the resulting Completable.
 * It does no mapping or caching in execute.
 */
package data.payment

import app.articles.BaseUseCase
import app.mapper3.CodeDetailMapper
import app.model5.MessageModel
import app.repo.CacheManager
import app.repo.EntityCache
import app.request.TokenRequest
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Completable

class AddPaymentSourceUseCase(apiService: UserSessionApiService, cacheContext: CacheManager) : BaseUseCase<Completable, String>(apiService, cacheContext) {

    private val cache: EntityCache<MessageModel> = cacheContext.getCache(MessageModel::class.java)

    private val converter: CodeDetailMapper = CodeDetailMapper()

    /**
     * A null token is passed into the TokenRequest unchanged.
     */
    override fun execute(data: String?): Completable {
        return apiService.addPaymentSource(TokenRequest(data))
    }
}
