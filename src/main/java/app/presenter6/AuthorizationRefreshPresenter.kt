/*
 * Runs sessionRefresher.execute(true) as a Completable when the info screen is dismissed,
 * switching it through completableIoToMain and keeping the subscription in disposables. Success
 * calls view.showInfo, and failure passes the error message to view.showError.
 */
package app.presenter6

import appointment.mvp.InfoPresenter
import appointment.mvp.InfoView
import com.rennevo.network.AuthorizationApiService
import com.rennevo.network.UserSessionApiService
import app.repo.CacheManager
import app.settings2.StoreBooleanFlagCompletable
import app.rx.RxSchedulers

class AuthorizationRefreshPresenter(
        private val authorizationApiService: AuthorizationApiService,
        private val apiService: UserSessionApiService,
        cacheContext: CacheManager
) : InfoPresenter() {

    /**
     * Built once per presenter from the constructor's apiService and cacheContext, so every
     * dismissal calls execute(true) on the same instance.
     */
    private val sessionRefresher = StoreBooleanFlagCompletable(apiService, cacheContext)

    override fun attachView(view: InfoView?) {
        super.attachView(view)
    }

    override fun onDismiss() {
        disposables.add(
                sessionRefresher.execute(true)
                        .compose(RxSchedulers.completableIoToMain())
                        .subscribe({ onRefreshComplete() }, { view.showError(it.message) }))
    }

    private fun onRefreshComplete() {
        view.showInfo()
    }
}
