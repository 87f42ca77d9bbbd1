/*
 * Loads the day-group availability for a chosen date and maps it through AvailabilityMapper. The
 * view then shows either the date picker with options or a date error. An empty slotTimes list and
 * any failure both lead to showDateError.
 */
package app.presenter3

import app.booking.GetDayGroupEntity
import app.booking.mvp.DateSelectionPresenter
import app.mappers.AvailabilityMapper
import app.repo.CacheManager
import com.rennevo.network.UserSessionApiService
import java.util.Date
import app.rx.RxSchedulers

class DailyAppointmentsPresenter(
    private val apiService: UserSessionApiService,
    private val cacheContext: CacheManager
) : DateSelectionPresenter() {

    private val appointmentUseCase = GetDayGroupEntity(apiService, cacheContext)
    private val dateFilter = AvailabilityMapper()

    override fun setSelectedDate(date: Date) {
        this.disposables.add(
            appointmentUseCase.run(date)
                .compose(RxSchedulers.singleTransformer())
                .map { entity -> dateFilter.map(entity) }
                .subscribe({
                    if (it.slotTimes.isEmpty()) {
                        view.showDateError()
                    } else {
                        // The picker is shown before its options are filled in.
                        view.showDatePicker()
                        view.showDateOptions(it)
                    }
                }, {
                    // Errors are not passed to handleError; the date error view is the only
                    // reaction.
                    view.showDateError()
                })
        )
    }
}
