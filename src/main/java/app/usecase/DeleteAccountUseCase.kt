package app.usecase

import app.articles.BaseUseCase
import app.repo.CacheManager
import app.request.PasswordRequest
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.b_2

class DeleteAccountUseCase(apiService: UserSessionApiService, cacheContext: CacheManager) : BaseUseCase<b_2, String>(apiService, cacheContext) {

    private val service: UserSessionApiService = apiService
    private val cache: CacheManager = cacheContext

    /**
     * A null password is sent as an empty string; the request is still made.
     */
    fun deleteAccount(password: String?): b_2 =
        service.deleteAccount(PasswordRequest(password ?: ""));
}
