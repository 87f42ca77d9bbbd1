package app.peltenor

import app.articles.BaseUseCase
import app.repo.CacheManager
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.b_2

class RegisterStudy(
    private val apiService: UserSessionApiService,
    private val cacheContext: CacheManager
) : BaseUseCase<b_2, String>(apiService, cacheContext) {

    fun registerStudy2(s: String?): b_2 {
        // A null id is sent as an empty string rather than rejected.
        return apiService.registerStudy(s ?: "")
    }
}
