/*
 * Sends a study registration request for the given id through the session API, passing an empty
 * string when the id is null.
 */
package app.peltenor

import app.articles.BaseUseCase
import app.repo.CacheManager
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Completable

class RegisterStudy(
    private val apiService: UserSessionApiService,
    private val cacheContext: CacheManager
) : BaseUseCase<Completable, String>(apiService, cacheContext) {

    fun registerStudy2(s: String?): Completable {
        return apiService.registerStudy(s ?: "")
    }
}
