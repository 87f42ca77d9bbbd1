/*
 * Builds all alarm reminders for a MedsSchedule and stores them in ReminderStore when the returned
 * Completable is subscribed. Daily, interval and weekly reminders are gathered into one list in
 * that order and passed to setReminders in a single call.
 */
package app.medication.reminders

import app.articles.BaseUseCase
import app.articles.UseCasesWrapper
import app.dates.ReminderUtil
import app.medication.AlarmReminder
import app.medication.MedsSchedule
import data.store.ReminderStore
import io.reactivex.rxjava3.core.Completable

class SaveRemindersUseCase(private val useCasesWrapper: UseCasesWrapper, private val lorbeRixRepo: ReminderStore) : BaseUseCase<Completable, MedsSchedule>(useCasesWrapper.userSessionApiService, useCasesWrapper.cacheContext) {

    override fun buildObservable(args: MedsSchedule): Completable {
        return Completable.fromAction {
            val reminders: MutableList<AlarmReminder> = mutableListOf()

            ReminderUtil.buildDailyReminders(args).also {
                if(it.isNotEmpty()) {
                    reminders.addAll(it)
                }
            }

            ReminderUtil.buildIntervalReminders(args).also {
                if(it.isNotEmpty()) {
                    // Interval and weekly builders may return null entries, which are dropped
                    // here; daily results are added as they are.
                    reminders.addAll(it.filterNotNull())
                }
            }

            ReminderUtil.buildWeeklyReminders(args).also {
                if(it.isNotEmpty()) {
                    reminders.addAll(it.filterNotNull())
                }
            }

            lorbeRixRepo.setReminders(reminders)
        }
    }
}
