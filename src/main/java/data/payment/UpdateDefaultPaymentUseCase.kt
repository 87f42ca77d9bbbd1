/*
 * Wraps the given id in a DefaultCardRequest and returns the API's updateDefaultPayment
 * Completable. It reads or writes no cache and maps nothing.
 */
package data.payment

import app.articles.BaseUseCase
import app.mapper3.CodeDetailMapper
import app.repo.CacheManager
import app.request.DefaultCardRequest
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Completable

class UpdateDefaultPaymentUseCase(apiService: UserSessionApiService,
                                  cacheContext: CacheManager) : BaseUseCase<Completable, String>(apiService, cacheContext) {
    private val converter: CodeDetailMapper = CodeDetailMapper()

    /**
     * A null id is passed into the request unchanged.
     */
    override fun execute(data: String?): Completable {
        return apiService.updateDefaultPayment(DefaultCardRequest(data))
    }
}
