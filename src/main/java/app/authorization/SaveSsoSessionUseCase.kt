package app.authorization

import app.articles.BaseUseCase
import app.config.AuthStateHolder
import app.config.UserAccount
import app.repo.CacheManager
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.b_2
import net.openid.appauth.c_2

class SaveSsoSessionUseCase(apiService: UserSessionApiService, cacheContext: CacheManager) :
    BaseUseCase<b_2, SaveSsoSessionUseCase.SsoSaveParams>(apiService, cacheContext) {

    class SsoSaveParams(val authState: c_2?, val userId: String?)

    /**
     * With null params, the postcode, phone number and auth state are all set to null. The saves
     * run in the block passed to b_2.n, after the user fields are set.
     */
    override fun buildUseCase(params: SsoSaveParams?): b_2 {
        /**
         * A missing cached account is replaced by a new UserAccount, so a user is always saved.
         */
        val user = cacheContext.get(UserAccount::class.java) ?: UserAccount()
        user.setPostcode(params?.authState?.f())
        user.setPhoneNumber(params?.userId)
        val ssoEntity = AuthStateHolder(params?.authState)
        return b_2.n {
            with(cacheContext) {
                save(ssoEntity)
                save(user)
            }
        }
    }
}
