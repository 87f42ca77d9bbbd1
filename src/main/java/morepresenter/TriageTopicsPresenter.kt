/*
 * Loads onboarding features as promo cards for the view and records a status update when one is
 * chosen. refresh fetches the features, maps the whole list to PromoCard with ServiceMapper and
 * shows the cards; if the fetch or the mapping fails, it ends the flow instead. loadPage shows
 * loading, sends an UpdateOnboardingStatus with the id and header, and ends the flow whether the
 * update succeeds or fails. Both methods add their subscriptions to disposables and run on the
 * schedulers from RxSchedulers.
 */
package morepresenter

import com.rennevo.network.UserSessionApiService
import app.imagerow.PromoCard
import app.onboarding.GetOnboardingFeatures
import app.onboarding.UpdateOnboardingStatus
import app.mapper2.ServiceMapper
import onboarding.OnBoardingFeature
import app.view.booking.SummaryPresenter
import app.repo.CacheManager
import app.rx.RxSchedulers

public class TriageTopicsPresenter(
    private val apiService: UserSessionApiService,
    private val cacheContext: CacheManager
) :
    SummaryPresenter() {
    private val topicsLoader: GetOnboardingFeatures
    private val topicLoader: UpdateOnboardingStatus
    private val topicMapper: ServiceMapper

    init {
        this.topicsLoader = GetOnboardingFeatures(apiService, cacheContext)
        this.topicLoader = UpdateOnboardingStatus(apiService, cacheContext)
        this.topicMapper = ServiceMapper()
    }

    /**
     * refresh never calls showLoading itself; it only hides loading once the result or error
     * arrives.
     */
    public override fun refresh() {
        disposables.add(
            topicsLoader.fetchFeatures(null)
                .map<List<PromoCard>> { optionModelList: List<OnBoardingFeature> -> topicMapper.mapAll(optionModelList) }
                .compose<List<PromoCard>>(RxSchedulers.applySchedulers<List<PromoCard>>())
                .subscribe(
                    { data: List<PromoCard> ->
                        view.hideLoading()
                        view.showPromoCards(data)
                    },
                    { throwable: Throwable ->
                        view.hideLoading()
                        view.finishFlow()
                    })
        )
    }

    public override fun loadPage(id: Int, header: String) {
        view.showLoading()
        disposables.add(
            topicLoader.updateStatus(UpdateOnboardingStatus.StatusArgs(id, header))
                .compose(RxSchedulers.applyCompletableSchedulers())
                .subscribe(
                    {
                        view.hideLoading()
                        view.finishFlow()
                    },
                    { throwable: Throwable ->
                        view.hideLoading()
                        // A failed update is not reported to the view, which finishes the flow the
                        // same way as on success.
                        view.finishFlow()
                    })
        )
    }
}
