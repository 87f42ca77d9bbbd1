/*
 * Loads a hub's details and then the hub's cards, and pushes each result to the view. loadHub
 * shows the loading state, fetches and maps the hub, then builds a Hub from it. It shows the
 * sub-hubs, hides loading and only then starts loadPages. loadPages maps the cards and hands them
 * to PageSubscriber, which stamps them with that Hub before showing them. Every subscription is
 * added to disposables(), and both fetches send errors to handleError.
 */
package app.hub

import app.banners.BannerStyle
import app.banners.CardCollection
import com.rennevo.network.UserSessionApiService
import wellenia.HubCardsRepository
import app.home.feed.Hub
import app.hub.BaseHubPresenter
import io.reactivex.rxjava3.functions.Consumer
import app.repository.HubAllDetailsFetcher
import app.reports.ReportMapper
import app.repo.CacheManager
import app.rx.RxSchedulers
import app.alvonia.mapping.SectionMapper

class HubDetailPresenter(apiService: UserSessionApiService, cacheContext: CacheManager) : BaseHubPresenter() {
    private val hubRepository = HubAllDetailsFetcher(apiService, cacheContext)
    private val pageRepository = HubCardsRepository(apiService, cacheContext)
    private val hubMapper = ReportMapper()
    private val pageMapper = SectionMapper()

    override fun loadHub(hubId: String) {
        view().showLoading()
        disposables().add(hubRepository.execute(hubId)
                .compose(RxSchedulers.applySchedulers())
                .map { hubMapper.map(it) }
                .subscribe({
                    // A missing featured hub name or title becomes an empty string, so a Hub is
                    // still built from a partial response.
                    val hub = Hub(it.featured?.hubName ?: "", it.title ?: "")
                    view().showSubHubs(it.items ?: emptyList(), hub)
                    view().hideLoading()
                    // Cards are requested only after the hub succeeds, because PageSubscriber
                    // needs this Hub; a failed hub fetch never starts a card fetch.
                    loadPages(hubId, hub)
                }, {
                    view().hideLoading()
                    handleError(it)
                }))
    }

    private fun loadPages(hubId: String, hub: Hub) {
        // Loading is already hidden by this point, so a failed card fetch only reaches handleError
        // and leaves the sub-hubs on screen.
        disposables().add(pageRepository.fetchHubCards(hubId)
                .compose(RxSchedulers.applySchedulers())
                .map { pageMapper.map(it) }
                .subscribe(HubDetailPresenter.PageSubscriber(hub, this), Consumer { handleError(it) }))
    }

    // Tags the loaded cards with the hub they belong to before showing them.
    private class PageSubscriber(private val hub: Hub, private val presenter: HubDetailPresenter) : Consumer<CardCollection> {
        override fun accept(page: CardCollection) {
            handlePages(page)
        }


        private fun handlePages(page: CardCollection) {
            // The style and hub are written onto the mapped collection itself before it reaches
            // the view.
            page.displayScreen = BannerStyle.YOUR_READ
            page.telemetryHubModel = hub
            presenter.view().showPromoBanner(page)
        }
    }
}
