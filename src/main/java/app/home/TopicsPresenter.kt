/*
 * Loads the history in two chained steps: it fetches communication preferences, uses the account's
 * appointment and access flags to choose whether the view is expanded, and then loads topics, maps
 * them and shows them or an error. Topic loading starts only after preferences succeed, and both
 * subscriptions go into the inherited disposables.
 */
package app.home

import app.forms.mapping.DisposableHolder
import app.repo.CacheManager
import app.triage4.TriageTopicLoader
import com.rennevo.network.UserSessionApiService
import app.settings2.CommunicationPreferencesUseCase
import presenters.MedicalHistoryPresenter
import app.rx.RxSchedulers

class TopicsPresenter(
        apiService: UserSessionApiService,
        cacheContext: CacheManager
) : MedicalHistoryPresenter() {

    private val topicMapper: DisposableHolder = DisposableHolder()
    private val topicsRepository = TriageTopicLoader(apiService, cacheContext)
    private val topicsApiSource = CommunicationPreferencesUseCase(apiService, cacheContext)

    override fun loadHistory() {
        view.showLoading()
        // The error handler at the end of this chain covers only preference failures, because
        // topic failures are handled inside the nested subscription.
        disposables.add(topicsApiSource.getPreferences(null)
                .compose(RxSchedulers.applySchedulers())
                .subscribe({ acct ->
                    val updateMenu = acct.appointment?.isAttended()?.not() ?: false
                    val isTakingOnBehalf = acct.appointment?.isLocked() ?: false
                    // An unattended appointment expands the view even for a guardian; with no
                    // appointment and only proxy access, the view expands only when the account is
                    // not a guardian.
                    view.setExpanded(updateMenu || ((acct.hasProxyAccess() || isTakingOnBehalf) && !acct.isGuardian))

            disposables.add(topicsRepository.loadTopics(null)
                .map(topicMapper::mapToModels)
                .compose(RxSchedulers.applySchedulersWithLoading(true))
                .subscribe(
                    {
                        view?.run {
                            hideLoading()
                            showHistoryEmpty()
                            showHistory(it)
                        }
                    },
                    {
                        view?.run {
                            hideLoading()
                            showError(it?.message)
                        }
                    },
                    {
                        // The completion handler also hides loading, so the spinner clears even if
                        // the source completes without emitting.
                        view?.hideLoading()
                    }
                ))
        }, {
            view?.run {
                hideLoading()
                showError(it?.message)
            }
        }))
    }
}
