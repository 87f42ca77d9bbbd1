/*
 * Fetches payment sources from the API and converts each response with CodeDetailMapper.mapAll
 * into MessageModels. It then replaces the MessageModel cache's contents with them and passes the
 * same list downstream.
 */
package data.payment

import app.articles.BaseUseCase
import app.mapper3.CodeDetailMapper
import app.model5.MessageModel
import app.repo.CacheManager
import app.repo.EntityCache
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Observable

class GetPaymentSourcesUseCase(apiService: UserSessionApiService, cacheContext: CacheManager) : BaseUseCase<Observable<List<MessageModel>>, Void?>(apiService, cacheContext) {

    private val converter: CodeDetailMapper = CodeDetailMapper()

    val cache: EntityCache<MessageModel> = cacheContext.getCache(MessageModel::class.java)

    override fun execute(data: Void?): Observable<List<MessageModel>> {
        return fetchPaymentSources()
    }

    fun fetchPaymentSources(): Observable<List<MessageModel>> {
        return apiService.paymentSource
                .map { converter.mapAll(it) }
                .map {
                    // Clearing before addAll makes the cache mirror only the latest emission. The
                    // side effect runs once for each emitted list.
                    cache.clear(false)
                    cache.addAll(it)
                    it
                }
    }
}
