package app.authorization

import app.articles.BaseUseCase
import app.config.AuthStateHolder
import app.config.UserAccount
import app.repo.CacheManager
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Completable
import net.openid.appauth.AuthState

class SaveSsoSessionUseCase(apiService: UserSessionApiService, cacheContext: CacheManager) :
    BaseUseCase<Completable, SaveSsoSessionUseCase.SsoSaveParams>(apiService, cacheContext) {

    class SsoSaveParams(val authState: AuthState?, val userId: String?)

    /**
     * With null params, the postcode, phone number and auth state are all set to null. The saves
     * run in the block passed to Completable.n, after the user fields are set.
     */
    fun buildCompletable(params: SsoSaveParams?): Completable = buildUseCase(params)

    override fun buildUseCase(params: SsoSaveParams?): Completable {
        /**
         * A missing cached account is replaced by a new UserAccount, so a user is always saved.
         */
        val user = cacheContext.get(UserAccount::class.java) ?: UserAccount()
        user.setPostcode(params?.authState?.getAccessToken())
        user.setPhoneNumber(params?.userId)
        val ssoEntity = AuthStateHolder(params?.authState)
        return Completable.fromAction {
            with(cacheContext) {
                save(ssoEntity)
                save(user)
            }
        }
    }
}
