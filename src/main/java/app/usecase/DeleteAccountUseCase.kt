/*
 * Deletes the user's account by sending the given password to the session service and returning
 * its Completable.
 */
package app.usecase

import app.articles.BaseUseCase
import app.repo.CacheManager
import app.request.PasswordRequest
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Completable

class DeleteAccountUseCase(apiService: UserSessionApiService, cacheContext: CacheManager) : BaseUseCase<Completable, String>(apiService, cacheContext) {

    private val service: UserSessionApiService = apiService
    private val cache: CacheManager = cacheContext

    /**
     * A null password is replaced with an empty string before the request is built.
     */
    fun deleteAccount(password: String?): Completable =
        service.deleteAccount(PasswordRequest(password ?: ""));
}
