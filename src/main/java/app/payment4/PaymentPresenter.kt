/*
 * Drives a booking-style payment screen: it shows the cached payment source, lists all saved
 * sources, and saves a chosen method, optionally also making it the default. onSlotSelected and
 * updatePaymentCard form a chain: the save completes first, and only for a non-Google-Pay item
 * with shouldUpdate set does the default update run, which then owns hiding the loading indicator.
 * Every subscription goes into the inherited disposables.
 */
package app.payment4

import app.booking.SaveCareProviderSelection
import app.model5.MessageModel
import app.presenter.contract.BookingPresenter
import app.repo.CacheManager
import app.rx.RxSchedulers
import com.rennevo.network.UserSessionApiService
import data.payment.GetCachedPaymentUseCase
import data.payment.GetPaymentSourcesUseCase
import data.payment.UpdateDefaultPaymentUseCase
import payment.PaymentMethodItem
import com.rennevo.payment.model.PaymentSourceModel
import payment.mapper.PaymentMapper

class PaymentPresenter(private val apiService: UserSessionApiService,private val cacheContext: CacheManager)
    : BookingPresenter() {

    private val paymentRepository = GetPaymentSourcesUseCase(apiService,cacheContext)

    private val paymentSourceRepository= GetCachedPaymentUseCase(apiService,cacheContext)

    private val paymentUpdateRepository = SaveCareProviderSelection(apiService,cacheContext)

    private val paymentMapper = PaymentMapper()

    private val cardRepository= UpdateDefaultPaymentUseCase(apiService,cacheContext)

    override fun onBookingStarted() {

        // No loading indicator is shown for this call and errors are swallowed, so on failure the
        // view keeps whatever it already showed.
        disposables.add(paymentSourceRepository.execute(null)
            .map{paymentMapper.toSavedPaymentSource(it)}
            .observeOn(RxSchedulers.mainScheduler())
            .subscribe(
                {
                    view.showItem(it)
                },

                {
                }
            ))
    }

    override fun onBookingCancelled() {

        view.showLoading()
        // Success passes the mapped list to showItems and calls setLoading(false); failure hides
        // loading and calls setLoading(true) without showing any error message.
        disposables.add(paymentRepository.execute(null)
            .map{ paymentMapper.toSavedPaymentSources(it) }
                .compose(RxSchedulers.ioToMainTransformer())
                .subscribe({
                    view.hideLoading()
                    view.showItems(it)
                    view?.setLoading(false)
                }, {
                    view.hideLoading()
                    view?.setLoading(true)
                }))

    }

    override fun onSlotSelected(paymentAdapterModel: PaymentMethodItem, shouldUpdate: Boolean) {

        view.showLoading()


        // Google Pay items are saved as a MessageModel with all five fields null; any other type
        // must carry a PaymentSourceModel, or the cast throws before the request is made.
        val paymentEntity=if(paymentAdapterModel.type==PaymentMethodItem.PaymentType.GOOGLE_PAY)
            MessageModel(null, null, null, null, null)
        else
            paymentMapper.toMessageModel(paymentAdapterModel.paymentSource as PaymentSourceModel)
        disposables.add(paymentUpdateRepository.execute(paymentEntity)
            .subscribeOn(RxSchedulers.ioScheduler())
            .observeOn(RxSchedulers.mainScheduler())
            .subscribe(
                {
                    // On this branch loading stays visible until updatePaymentCard finishes. For
                    // example, a card item with shouldUpdate true is saved and then made the
                    // default using the entity's title; a Google Pay item ends here at showEmpty.
                    if(shouldUpdate&&paymentAdapterModel.type!=PaymentMethodItem.PaymentType.GOOGLE_PAY){

                        updatePaymentCard(paymentEntity?.title)
                    }else {
                        view.hideLoading()
                        view.showEmpty()
                    }
                },

                {

                    view.hideLoading()

                    view.showError("Unable to update payment. Try Again!")
                }
            ))

    }

    /**
     * Takes the saved entity's title and passes it to the default-payment use case. On failure
     * only the loading indicator is hidden and no error is shown.
     */
    private fun updatePaymentCard(userId:String?) {

        disposables.add(cardRepository.execute(userId)
            .subscribeOn(RxSchedulers.ioScheduler())
            .observeOn(RxSchedulers.mainScheduler())
            .subscribe (
                {
                    view.hideLoading()
                    view.showEmpty()
                },

                {
                    view.hideLoading()
                }
            ))
    }

}
