/*
 * Presenter for a consent-style view that deletes a payment source, loads the saved payment
 * sources and updates the default payment, each through a use case built from the same session API
 * service and cache. Every call shows loading, adds its subscription to the inherited disposables,
 * and hides loading in both its success and error callbacks. saveConsent and onEmailChanged
 * compose only ioScheduler, while onContinue composes ioToMainTransformer.
 */
package app.payment4

import appointment.mvp.ConsentPresenter
import app.repo.CacheManager
import app.rx.RxSchedulers
import com.rennevo.network.UserSessionApiService
import data.payment.DeletePaymentUseCase
import data.payment.GetPaymentSourcesUseCase
import data.payment.UpdateDefaultPaymentUseCase
import payment.mapper.PaymentMapper

class PaymentCardPresenter(private val sessionApiService: UserSessionApiService,private val cacheContext: CacheManager)
    : ConsentPresenter() {

    private val paymentRepository = GetPaymentSourcesUseCase(sessionApiService,cacheContext)

    private val cardRepository=UpdateDefaultPaymentUseCase(sessionApiService,cacheContext)

    private val paymentMapper = PaymentMapper()

private   val sourceRepository=DeletePaymentUseCase(sessionApiService,cacheContext)

    override fun saveConsent(paymentId: String, isChecked: Boolean) {

        view?.showLoading()

        // paymentId goes to the delete use case, and the checkbox takes isChecked only after the
        // deletion succeeds, so a failed delete leaves the checkbox unchanged.
        disposables.add(sourceRepository.execute(paymentId)
            .compose(RxSchedulers.ioScheduler())
            .subscribe(

                {
                    view?.hideLoading()

                    view?.setConsentChecked(isChecked)

                },

                {
                    view?.hideLoading()

                    view?.showError(it.message)


                }

            ))
    }


    override fun onContinue() {

        view.showLoading()

        // A null argument asks for every source. Continue is disabled once options are shown and
        // re-enabled on failure so the user can retry; failure shows no message.
        disposables.add(paymentRepository.execute(null)
                .map{ paymentMapper.toSavedPaymentSources(it) }
                .compose(RxSchedulers.ioToMainTransformer())
                .subscribe({
                    view.hideLoading()
                    view.showOptions(it)
                    view?.setContinueEnabled(false)
                }, {
                    view.hideLoading()
                    view?.setContinueEnabled(true)
                }))

    }

    override fun onEmailChanged(value: String) {
        view.showLoading()
        // On completion the consent error is shown; on failure the loading is hidden and the
        // error message is shown.
        disposables.add(cardRepository.execute(value).compose(RxSchedulers.ioScheduler())
            .subscribe({
               view.hideLoading()
                view.showConsentError()

            }, {
                view?.hideLoading()
                view?.showError(it.message)
            }))
    }

}
