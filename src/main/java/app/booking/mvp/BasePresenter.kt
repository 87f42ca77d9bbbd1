/*
 * Base presenter for booking screens that builds its use cases from one API service and cache, and
 * hands both of them to subclasses through the two getters. Choosing a service sends the slot's
 * selection on an io thread. Only after that completes does it fire a separate flag update. It
 * then switches to the main thread for the view calls. Every subscription goes into disposables,
 * so disposing them stops both the selection call and the flag call.
 */
package app.booking.mvp

import app.appointment.BookingSlot
import app.booking.SetBooleanFlagUseCase
import app.booking.UpdateServiceSelection
import app.booking2.AppointmentPropertiesSaver
import app.booking2.SortedSlotsLoader
import app.mapping5.AppointmentTypeMapper
import app.presenter2.MvpPresenter
import app.repo.CacheManager
import app.rx.RxSchedulers
import com.rennevo.network.UserSessionApiService

abstract class BasePresenter<T : ButtonStateView>(
    private val apiService: UserSessionApiService,
    private val cacheContext: CacheManager) : MvpPresenter<T>() {

    private val paymentRemote = UpdateServiceSelection(apiService, cacheContext)

    private val serviceRemote = AppointmentPropertiesSaver(apiService, cacheContext)

    private val hospitalRemote = SortedSlotsLoader(apiService, cacheContext)

    private val progressHelper = AppointmentTypeMapper()

    private val appointmentRemote =
        SetBooleanFlagUseCase(apiService, cacheContext)



    fun getApiService(): UserSessionApiService {
        return apiService
    }

    fun getCacheContext(): CacheManager {
        return cacheContext
    }

    /**
     * The result is not observed, and errors are ignored; the subscription is added to disposables.
     */
    private fun submitFlag(value: Boolean?) {
        disposables.add(
            appointmentRemote.execute(SetBooleanFlagUseCase.FlagParam(value))
                .subscribeOn(RxSchedulers.io())
                .subscribe({}, { _: Throwable -> })
        )
    }

    /**
     * Null slot fields are sent as "" and false, and duration passes through unchanged. The flag
     * call, however, receives the raw nullable selectable value, so a slot with null selectable
     * sends false in the selection but null as the flag. Both outcomes disable submit; failures
     * also go to handleError.
     */
    fun chooseService(selectedService: BookingSlot) {
        disposables.add(
            paymentRemote
                .run(
                    UpdateServiceSelection.ServiceSelection(
                        selectedService.slotId ?: "",
                        selectedService.slotName ?: "",
                        selectedService.selectable ?: false,
                        selectedService.duration
                    )
                )
                .subscribeOn(RxSchedulers.io())
                .doOnComplete {
                    // Sits after subscribeOn and before observeOn, so it runs on the io thread and
                    // only on completion; an error in the selection call skips the flag update.
                    submitFlag(
                        selectedService.selectable
                    )
                }
                .observeOn(RxSchedulers.mainScheduler())
                .subscribe({
                getView().disableSubmit()
                getView().showSubmitError()
            }) { error: Throwable ->
                getView().disableSubmit()
                handleError(error)
            }
        )
    }
}
