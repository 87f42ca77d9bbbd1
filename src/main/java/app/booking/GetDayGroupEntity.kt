/*
 * Finds the cached AppointmentDaySlots whose date equals the given Date and emits it.
 */
package app.booking

import app.articles.BaseUseCase
import app.model4.AppointmentDaySlots
import app.repo.CacheManager
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Observable
import java.util.Date

class GetDayGroupEntity(
    private val apiService: UserSessionApiService,
    private val cacheContext: CacheManager
) : BaseUseCase<Observable<AppointmentDaySlots>, Date?>(apiService, cacheContext) {

    private fun selectGroup(groupEntity: AppointmentDaySlots): AppointmentDaySlots {
        return groupEntity
    }

    override fun run(date: Date?): Observable<AppointmentDaySlots> {
        // The lookup runs when run is called, not on subscription, so later cache changes are not
        // seen by this Observable.
        val allGroups = cacheContext.getCache(AppointmentDaySlots::class.java).all.toList()

        // The dates must be exactly equal to the millisecond. With no match, or a null date, the
        // result is a new day dated now with no time slots.
        val found: AppointmentDaySlots = allGroups.firstOrNull { g: AppointmentDaySlots? ->
            g?.appointmentDate != null && g.appointmentDate == date
        }
            ?: AppointmentDaySlots(Date(), emptyList())

        return Observable.fromCallable {
            selectGroup(found)
        }
    }
}
