/*
 * On subscribe, deselects the first selected time slot found in the cached appointment day slots,
 * scanning the days and their slots in iteration order.
 */
package app.booking

import app.articles.BaseUseCase
import app.model4.AppointmentDaySlots
import app.repo.CacheManager
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Completable

class ClearSelectedCareProvider constructor(
    apiService: UserSessionApiService,
    cacheContext: CacheManager
) : BaseUseCase<Completable, Void?>(apiService, cacheContext) {

    override fun buildUseCase(v: Void?): Completable {
        return Completable.fromAction {
            val slotCache = cacheContext.getCache(AppointmentDaySlots::class.java)
            // Only the first selected slot is cleared
            dayLoop@ for (daySlot in slotCache.all) {
                for (timeSlot in daySlot.timeSlots) {
                    if (timeSlot.isSelected) {
                        timeSlot.isSelected = false
                        // The labelled break leaves both loops. With slots selected on day 2 and
                        // day 4, for example, only the day 2 slot is cleared. With none selected,
                        // nothing changes.
                        break@dayLoop
                    }
                }
            }
        }
    }
}
