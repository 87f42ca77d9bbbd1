/*
 * Loads the medication reminder schedule from the API, maps the response to a MedsSchedule, and
 * then checks its last-updated timestamp against the one kept in the secure file-system cache. The
 * cached timestamp is read once, when getSchedule is called, before the request emits. Every
 * emission in that stream is compared to that snapshot, not to a value saved by an earlier
 * emission. ScheduleMapper and ScheduleUpdater are RxJava Functions chained with map, so mapping
 * always runs before the change check.
 */
package app.medication.reminders

import app.articles.BaseUseCase
import app.articles.UseCasesWrapper
import app.cache.SingleValueCache
import app.mapper3.ScheduleEntityMapper
import app.medication.MedsSchedule
import app.medication.schedule.MedsScheduleReminderResponse
import app.repo.CacheManager
import app.repo.PreferenceKeys
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class GetRemindersScheduleUseCase(private val useCasesWrapper: UseCasesWrapper) :
    BaseUseCase<Observable<MedsSchedule>,
            Void>(useCasesWrapper.userSessionApiService,useCasesWrapper.cacheContext) {

    fun getSchedule(nothing: Void?) : Observable<MedsSchedule> {
        val entityMapper = ScheduleEntityMapper()
        val keyValueCache = cacheContext.getSingleValueCache(CacheManager.StorageType.FILE_SYSTEM_SECURE)
        // A missing key becomes "", which ScheduleUpdater always treats as a change.
        val lastUpdateTime = keyValueCache.get(PreferenceKeys.REMINDER_LAST_UPDATE_TIME_KEY, String::class.java) ?: ""
        return useCasesWrapper.userSessionApiService.getRemindersSchedule().map(ScheduleMapper(entityMapper)).map(ScheduleUpdater(lastUpdateTime,keyValueCache))
    }

    /**
     * apply only forwards to mapToSchedule, which delegates to the given ScheduleEntityMapper.
     */
    internal class ScheduleMapper(val scheduleMapper : ScheduleEntityMapper) : Function<MedsScheduleReminderResponse, MedsSchedule> {

        fun mapToSchedule(r: MedsScheduleReminderResponse): MedsSchedule {
              return scheduleMapper.map(r)
        }
        override fun apply(value: MedsScheduleReminderResponse): MedsSchedule {
            return mapToSchedule(value)
        }
    }

    // Marks the schedule as changed and caches its timestamp when it differs from the cached one
    internal class ScheduleUpdater(private val lastUpdateTime : String,
                                   val keyValueCache: SingleValueCache)
        : Function<MedsSchedule,MedsSchedule> {
        fun saveScheduleIfChanged(lorbeRixScheduleEntity : MedsSchedule): MedsSchedule {
            // Cached "A" with schedule "A" leaves the flag alone and saves nothing. Cached "A"
            // with schedule "B" sets the flag and saves "B". An empty schedule timestamp sets the
            // flag and saves "", so the next call again reads an empty value and flags again.
            if(lastUpdateTime.isEmpty() || lastUpdateTime != lorbeRixScheduleEntity.lastUpdatedDateTime || lorbeRixScheduleEntity.lastUpdatedDateTime.isEmpty()) {
                // The emitted object is changed in place, and the same instance is returned.
                lorbeRixScheduleEntity.isLastUpdateDateTimeChanged = true
                keyValueCache.save(PreferenceKeys.REMINDER_LAST_UPDATE_TIME_KEY, lorbeRixScheduleEntity.lastUpdatedDateTime)
            }
            return lorbeRixScheduleEntity
        }
        override fun apply(lorbeRixScheduleEntity: MedsSchedule): MedsSchedule {
            return saveScheduleIfChanged(lorbeRixScheduleEntity)
        }
    }
}
