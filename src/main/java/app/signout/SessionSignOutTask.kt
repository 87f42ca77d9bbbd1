/*
 * Runs the session use case on the shared completable schedulers and, when it completes, tells the
 * view the session is signed out, while failures go to the inherited handleError. The subscription
 * is added to the inherited disposables.
 */
package app.signout

import app.authorization.UserInfoUseCase
import app.repo.CacheManager
import app.rx.RxSchedulers
import app.sso.BaseSsoPresenter
import com.rennevo.network.UserSessionApiService

class SessionSignOutTask constructor(userSessionApiService: UserSessionApiService, cacheContext: CacheManager) :
        BaseSsoPresenter() {
    private val userSessionApi: UserSessionApiService = userSessionApiService

    private val sessionRepo: UserInfoUseCase = UserInfoUseCase(userSessionApiService, cacheContext)

    override fun signOut() {
        val self = this
        getDisposables().add(sessionRepo.execute(null).compose(RxSchedulers.completableSchedulers()).subscribe(
                { runLogout(self) }, { error: Throwable -> handleError(error) }))
    }

    companion object {
        /**
         * Called only on completion, so the view is not told after an error.
         */
        private fun runLogout(self: SessionSignOutTask) {
            self.getView().onSessionSignedOut()
        }
    }
}
