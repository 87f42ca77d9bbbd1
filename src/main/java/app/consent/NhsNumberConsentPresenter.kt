/*
 * Handles the actions of the NHS-number consent prompt and loads user details. On enabling, it
 * fetches the user's consent preferences and account together. For users without the appointment
 * feature, it sends the UseNhsNumber opt-in value through UpdatePromptConsent. The view is
 * dismissed whether this succeeds or fails. The other clicks are forwarded to the view. loadUser
 * fetches the account and passes it, or the error message, to whichever view interfaces the
 * current view implements. Each subscription is added to disposables.
 */
package app.consent

import app.articles.UseCasesWrapper
import app.config.UserAccount
import app.consent.model.ConsentItem
import app.consent.model.ConsentPreferences
import app.schedule.dialog.ErrorView
import app.schedule.dialog.LoadingView
import app.usecase.FetchUserConsentUseCase
import com.rennevo.login.AnalyticsTracker
import com.rennevo.login.RegistrationCompleteView
import consent.UpdatePromptConsent
import io.reactivex.rxjava3.core.Completable
import app.settings2.CommunicationPreferencesUseCase
import app.common.Pair2
import app.rx.RxSchedulers

class NhsNumberConsentPresenter(wrapper: UseCasesWrapper) : AnalyticsTracker() {

    private val sessionService = wrapper.userSessionApiService
    private val cacheManager = wrapper.cacheContext


    private val userEntityUseCase = CommunicationPreferencesUseCase(sessionService, cacheManager)
    private val nhsNumberUseCase = UpdatePromptConsent(sessionService, cacheManager)

    private val userConsentUseCase = FetchUserConsentUseCase(wrapper)


    override fun onEnableNhsNumberForAppointmentsClick() {
        // zipWith waits for both requests and emits one pair. If either request fails, the whole
        // chain errors and goes straight to the error handler, and no consent update is sent.
        disposables.add(
            userConsentUseCase.buildConsentFlow(null).zipWith(userEntityUseCase.fetchUser(null))
                { userConsent: ConsentPreferences, userEntity: UserAccount ->
                    Pair2(
                        userConsent, userEntity
                    )
                }.compose(RxSchedulers.applySchedulers())
                .flatMapCompletable { modelPair ->
                        val consents = modelPair.first
                        val entity = modelPair.second
                        val isAppointmentUser = entity.appointment.isEnabled
                        // The NHS number consent is only sent for users outside the appointment flow
                        if (!isAppointmentUser) {
                            nhsNumberUseCase.execute(
                                consents.isOptedIn(
                                    ConsentItem.ConsentType.UseNhsNumber
                                )
                            )
                        } else {
                            Completable.complete()
                        }

                    }
                .subscribe({
                    getView().dismissView()
                }) {
                    // Errors also dismiss the view, so a failed fetch or update still closes the
                    // prompt.
                    getView().dismissView()
                })
    }

    override fun onNotNowClick() = getView().onNotNowClicked()
    override fun onDetailsButtonClicked() = getView().showDetails()

    override fun loadUser() {
        // The safe casts skip hiding, showing or error reporting for any view that does not
        // implement LoadingView, RegistrationCompleteView or ErrorView.
        disposables.add(userEntityUseCase.fetchUser(null).compose(RxSchedulers.applySchedulers())
            .subscribe({ userEntity ->
                (getView() as? LoadingView)?.hideLoading()
                (getView() as? RegistrationCompleteView)?.showUserDetails(userEntity)
            }, { error ->
                (getView() as? LoadingView)?.hideLoading()
                (getView() as? ErrorView)?.showError(error.message)
            }))
    }
}
