/*
 * Fetches one hub's details, maps them and shows them. On failure it hides the hub section instead
 * of reporting the error. Every view call uses ?., so an absent view just skips that update.
 */
package app.hub

import com.rennevo.network.AuthorizationApiService
import com.rennevo.network.UserSessionApiService
import app.hub.BasePresenter
import app.repository.HubDetailsFetcher
import app.reports.ReportMapper
import app.repo.CacheManager
import app.rx.RxSchedulers

class HubInfoPresenter(private val apiService: AuthorizationApiService, private val userSessionApiService: UserSessionApiService, private val cacheContext: CacheManager) : BasePresenter() {
    private val hubRepository = HubDetailsFetcher(userSessionApiService, cacheContext)
    private val hubMapper = ReportMapper()

    override fun loadHub(hubId: String?) {
        view()?.showLoading()
        disposables().add(hubRepository.execute(hubId)
                .map { hubMapper.map(it) }
                .compose(RxSchedulers.applySchedulers())
                .subscribe({
                    view()?.hideLoading()
                    view()?.showHub(it)
                }, {
                    // Unlike HubDetailPresenter, the error itself is dropped here; only the
                    // loading state and the hub section change.
                    view()?.hideLoading()
                    view()?.hideHubSection()
                }))
    }
}
