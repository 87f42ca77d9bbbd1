/*
 * After a system clock change, clears any stored default time zone and enqueues one BootUpWork
 * run, the same work that the boot receiver schedules.
 */
package com.rennevo.medicationreminders.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.rennevo.medicationreminders.BootUpWork
import dagger.android.AndroidInjection
import javax.inject.Inject
import app.util.SettingsStore

class TimeChangedReceiver : BroadcastReceiver() {

    @Inject
    lateinit var prefsHelper: SettingsStore

    override fun onReceive(context: Context?, intent: Intent?) {
        // Injection must run before prefsHelper is read, because the lateinit field is unset until
        // then.
        AndroidInjection.inject(this, context)
        if (Intent.ACTION_TIME_CHANGED == intent!!.action) {
            val defaultTimeZone = prefsHelper.getDefaultTimezone()
            // The clear is skipped when no time zone is stored.
            if (defaultTimeZone.isNotEmpty()) {
                prefsHelper.clearDefaultTimezone()
            }
            val workRequest = OneTimeWorkRequestBuilder<BootUpWork>()
                .build()

            WorkManager
                .getInstance(context!!)
                .enqueue(workRequest)
        }
    }
}
