/*
 * Loads the user's account through a CommunicationPreferencesUseCase built from the given API
 * service and cache, and hands the account to the view. refresh shows the loading state and runs
 * the use case with a null argument on the RxSchedulers schedulers. On either outcome it hides
 * loading first, then shows the account via showDate or an empty error message.
 */
package morepresenter

import com.rennevo.network.UserSessionApiService
import app.config.UserAccount
import app.settings2.CommunicationPreferencesUseCase
import app.view.booking.ServicePresenter
import app.repo.CacheManager
import app.rx.RxSchedulers

public class LoadSummaryPresenter(
    private val apiService: UserSessionApiService,
    private val cacheContext: CacheManager
) : ServicePresenter() {
    private val summaryRepository: CommunicationPreferencesUseCase

    init {
        this.summaryRepository = CommunicationPreferencesUseCase(apiService, cacheContext)
    }

    public override fun refresh() {
        view?.showLoading()

        // Every call on view is a safe call, so a result arriving while view is null is dropped
        // without error.
        disposables.add(
            summaryRepository.execute(null)
                .compose<UserAccount>(RxSchedulers.applySchedulers<UserAccount>())
                .subscribe(
                    { patient: UserAccount? ->
                        view?.hideLoading()
                        view?.showDate(patient)
                    },
                    { throwable: Throwable? ->
                        view?.hideLoading()
                        view?.showError("")
                    })
        )
    }
}
