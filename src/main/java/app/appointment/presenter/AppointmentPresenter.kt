/*
 * Loads one appointment by id, maps it to a display model and sends it to one of three view
 * methods, chosen by the caller's flags and the appointment's own type and payment state. The
 * appointment request and any follow-up request both go through RxSchedulers.applySchedulers() and
 * are added to the inherited disposables. The follow-up runs only for online appointments paid
 * online whose status is PAID or REFUNDED. Its mapped result is attached to the payment details
 * before the appointment is shown.
 */
package app.appointment.presenter

import app.booking2.BookedAppointmentLoader
import app.booking2.MessageViewModel
import app.mapping5.AppointmentMapper
import app.mapping5.ProfileMapper
import app.presenter.AppointmentDetailsModel
import app.repo.CacheManager
import app.rx.RxSchedulers
import com.rennevo.appointments.model.PaymentModel
import com.rennevo.network.UserSessionApiService

class AppointmentPresenter(restService: UserSessionApiService, cacheContext: CacheManager) : AppointmentDetailsModel() {
    private val appointmentService = BookedAppointmentLoader(restService, cacheContext)
    private val consentService = MessageViewModel(restService, cacheContext)
    private val resultMapper = ProfileMapper()
    val appointmentMapper = AppointmentMapper()

    override fun loadAppointment(appointmentId: String, includePaymentInfo: Boolean, isInProgress: Boolean) {
        // Every branch that ends the load calls hideLoading, including both error handlers, so any
        // new branch must do the same.
        view.showLoading()
            disposables.add(appointmentService.loadAppointmentById(appointmentId)
                    .map { v -> appointmentMapper.toModel(v) }
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe({ result ->
                        result.inProgress = isInProgress
                        // inProgress is set on the model before branching, so every view method
                        // receives it. The payment check comes before the video check, so a
                        // visible video appointment with includePaymentInfo true goes to
                        // showAppointment, not showVideoAppointment.
                        if (includePaymentInfo && !result.isHidden) {
                            if (result.isOnline && result.paymentDetails?.paymentType == PaymentModel.PaymentType.ONLINE && hasPaidOrRefunded(result.paymentDetails)) {
                                disposables.add(consentService.loadConsent(result.identifier)
                                        .map { v -> resultMapper.toModel(v) }
                                        .compose(RxSchedulers.applySchedulers())
                                        .subscribe({ resultOrder ->
                                            view.hideLoading()
                                            result.paymentDetails.refundDetailModel = resultOrder
                                            view.showAppointment(result)
                                        },
                                                { e ->
                                                    view.hideLoading()
                                                    // If the follow-up fails, the appointment is still
                                                    // shown without refund details, and the error is
                                                    // then passed on.
                                                    view.showAppointment(result)
                                                    handleError(e) })

                                )
                            } else {
                                view.hideLoading()
                                view.showAppointment(result)
                            }
                        } else if (result.isVideo) {
                            view.hideLoading()
                            view.showVideoAppointment(result)
                        } else {
                            view.hideLoading()
                            view.showAppointmentDetails(result)
                        }
                    }, { _ ->
                        view.hideLoading()
                        // If loading or mapping the appointment fails, only the generic error is
                        // shown.
                        view.showError() }))
    }

    /**
     * A null payment gives false, and only the PAID and REFUNDED statuses give true.
     */
    private fun hasPaidOrRefunded(payment: PaymentModel?): Boolean {
        return payment != null && (payment.paymentStatus == PaymentModel.PaymentStatus.PAID
                || payment.paymentStatus == PaymentModel.PaymentStatus.REFUNDED)
    }
}
