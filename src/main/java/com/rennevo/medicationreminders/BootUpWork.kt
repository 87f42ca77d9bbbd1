/*
 * Background work that reloads the stored medication reminders and hands them to the scheduler,
 * split by frequency type. It is built through its nested factory, which supplies the reminder
 * store alongside the context and parameters.
 */
package com.rennevo.medicationreminders

import app.formatting.ReminderDateFormatter
import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.Worker
import androidx.work.WorkerParameters
import lorberix.FrequencyType
import data.store.ReminderStore
import app.work.ChildWorkerFactory

class BootUpWork(
    private val lorbeRixRepo: ReminderStore,
    private val context: Context,
    workerParams: WorkerParameters
) : Worker(context, workerParams) {

    // Reschedules the stored reminders, grouped by frequency type
    override fun doWork(): Result {
        // Any exception is printed and the worker asks to be retried, so a failed reschedule
        // runs again later.
        try {
            val reminderRecords = lorbeRixRepo.refresh()
            // A null or empty list skips scheduling and still reports success.
            if (!reminderRecords.isNullOrEmpty()) {
                // Each call gets only the records whose type equals its label. A record that
                // matches none of the three labels is not scheduled.
                ReminderDateFormatter.scheduleDailyReminders(
                    context,
                    reminderRecords.filter {
                        it.type == FrequencyType.DailyFrequency.label
                    })
                ReminderDateFormatter.scheduleIntervalReminders(
                    context,
                    reminderRecords.filter {
                        it.type == FrequencyType.AtSpecificIntervalFrequency.label
                    })
                ReminderDateFormatter.scheduleWeeklyReminders(
                    context,
                    reminderRecords.filter {
                        it.type == FrequencyType.AtSpecificDaysOfWeekFrequency.label
                    })
            }
        } catch (exception: Exception) {
            println(exception)
            return Result.retry()
        }

        return Result.success()
    }

    class BootUpWorkFactory(
        private val lorbeRixRepo: ReminderStore
    ) : ChildWorkerFactory {
        /**
         * The worker receives the application context passed in here.
         */
        override fun create(appContext: Context, params: WorkerParameters): Worker =
            BootUpWork(lorbeRixRepo, appContext, params)
    }
}
