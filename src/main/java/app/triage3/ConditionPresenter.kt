/*
 * Loads a tracking id built from the user's forename and submits a condition, then routes the view
 * by the questionnaire id that comes back. Both calls switch threads with ioToMainTransformer and
 * send failures to the inherited handleError.
 */
package app.triage3

import ads.tracking.TrackingId
import app.cds.entity.NavigationTarget
import app.config.UserAccount
import app.settings2.CommunicationPreferencesUseCase
import app.network.MedicationCacheUseCase
import app.repo.CacheManager
import app.rx.RxSchedulers
import com.rennevo.network.UserSessionApiService

class ConditionPresenter(userSessionApiService: UserSessionApiService,cacheContext:CacheManager) : BaseSessionPresenter<CdsWebView>() {

    private val conditionRepository = MedicationCacheUseCase(userSessionApiService,cacheContext)

    private val userRepository = CommunicationPreferencesUseCase(userSessionApiService,cacheContext)

    object SessionIdMapper {

        fun toSessionId(userEntity: UserAccount): TrackingId {
            // The forename is the only value carried into the TrackingId.
            return TrackingId(userEntity.forename)
        }
    }

    override fun loadSession() {
        disposables.add(userRepository.loadUser(null)
            .map(SessionIdMapper::toSessionId)
            .compose(RxSchedulers.ioToMainTransformer())
                .subscribe({
                    view.showTrackingId(it)
                }, {
                    handleError(it)
                })
        )
    }

    override fun submitCondition(condition: String) {
        disposables.add(conditionRepository.execute(condition)
                .compose(RxSchedulers.ioToMainTransformer())
                .subscribe({
                    when {

                        // The branches are checked in order. An id containing lowercase "flu"
                        // (case-sensitive, e.g. "seasonalflu") or exactly "asthmaExa" opens the
                        // flu-jab screen; exactly "coronovirus2020" routes by navigateTo; any
                        // other id goes to the next screen.
                        it.questionnaireId.contains("flu", false) ||
                                it.questionnaireId.contentEquals("asthmaExa") -> view.showFluJabScreen()

                        it.questionnaireId == "coronovirus2020" ->openTargetScreen(it.navigateTo)
                        else -> {
                            view.showNextScreen()
                        }
                    }
                }, {
                    handleError(it)
                }))
    }

    /**
     * Only SERVICES has a screen of its own; every other target falls back to showNextScreen.
     */
    private fun openTargetScreen(navigateTo: NavigationTarget) {
        when(navigateTo){
            NavigationTarget.SERVICES->view.showServices()
            else->view.showNextScreen()

        }
    }

    /**
     * A named companion object that declares no members.
     */
    companion object PresenterFactory
}
