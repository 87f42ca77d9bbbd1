/*
 * Wraps the card id in a CardRequest and returns the API's deletePayment Completable. No cache is
 * read or changed.
 */
package data.payment

import app.articles.BaseUseCase
import app.mapper3.CodeDetailMapper
import app.repo.CacheManager
import app.request.CardRequest
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Completable

class DeletePaymentUseCase(apiService: UserSessionApiService, cacheContext: CacheManager) : BaseUseCase<Completable, String>(apiService, cacheContext) {


    private val converter: CodeDetailMapper = CodeDetailMapper()

    /**
     * Unlike the other use cases here, the parameter is non-null String.
     */
    override fun execute(cardId: String): Completable {

        return apiService.deletePayment(CardRequest(cardId))

    }
}
