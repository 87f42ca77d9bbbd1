/*
 * Reacts to the device finishing boot by injecting this receiver's dependencies and enqueuing a
 * single run of BootUpWork through WorkManager.
 */
package com.rennevo.medicationreminders.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.rennevo.medicationreminders.BootUpWork
import dagger.android.AndroidInjection

class BootUpReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        AndroidInjection.inject(this, context)

        // Other broadcast actions are ignored, and each boot broadcast builds and enqueues a new
        // one-time request.
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent!!.action)) {
            val workRequest = OneTimeWorkRequestBuilder<BootUpWork>()
                .build()

            WorkManager
                .getInstance(context!!)
                .enqueue(workRequest)
        }
    }
}
