/*
 * Sends the given email, wrapped in an EmailRequest, to the server's legacy email update call and
 * returns that Completable as is.
 */
package app.network

import app.articles.BaseUseCase
import app.repo.CacheManager
import app.request.EmailRequest
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Completable

class UpdateEmailUseCase(private val apiService : UserSessionApiService , cacheContext: CacheManager) : BaseUseCase<Completable, kotlin.String?>(apiService, cacheContext) {


    override fun buildObservable(email: kotlin.String?): Completable {
        return apiService.updateLegacyUserEmail(EmailRequest(email))
    }


}
