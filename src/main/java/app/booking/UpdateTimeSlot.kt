/*
 * On subscription, marks the chosen time slot in the cached day slots and stores it as the booking
 * form's selected slot. The form is then saved.
 */
package app.booking

import app.articles.BaseUseCase
import app.model4.AppointmentDaySlots
import app.model4.BookingFormState
import app.model4.TimeSlot
import app.repo.CacheManager
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Completable

class UpdateTimeSlot(
    private val apiService: UserSessionApiService,
    private val cacheContext: CacheManager
) : BaseUseCase<Completable, UpdateTimeSlot.TimeSlotSelection?>(apiService, cacheContext) {

    private fun saveTimeSlot(selection: TimeSlotSelection?) {
        // Every cached slot's flag is set to whether its id equals this one, so at most the
        // matching ids stay selected. With a null selection, slotId is null, so slots with an id
        // are cleared and any slot whose id is null is marked selected.
        val slotId: String? = selection?.timeSlot?.id

        // mark only the chosen slot as selected in the cached day groups
        serviceLocator.getCache(AppointmentDaySlots::class.java).getAll()
            .forEach { it.timeSlots.forEach { slot -> slot.isSelected = slotId == slot.id } }

        // store the chosen slot on the booking form
        serviceLocator.get(BookingFormState::class.java).let {
            // A null selection clears the form's selected slot.
            it.selectedSlot = selection?.timeSlot

            serviceLocator.save(it)
        }
    }

    override fun run(selection: TimeSlotSelection?): Completable {
        return Completable.fromAction { saveTimeSlot(selection) }
    }

    class TimeSlotSelection(private val timeSlotEntity: TimeSlot) {
        val timeSlot: TimeSlot
            get() = timeSlotEntity
    }
}
