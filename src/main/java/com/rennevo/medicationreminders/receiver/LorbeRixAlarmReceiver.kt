/*
 * Turns an alarm broadcast into a reminder notification whose tap opens DeepLinkingActivity on a
 * medication-reminder link. The reminder fields come from the intent extras and are joined into
 * one URI. A single integer request code serves as both the PendingIntent request code and the
 * notification id, so a later alarm with that code replaces the earlier notification.
 */
package com.rennevo.medicationreminders.receiver

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.rennevo.deeplink.activity.DeepLinkingActivity
import app.environment.Environment2
import app.repo.PreferenceKeys
import uk.co.patient.rennevo.R

class LorbeRixAlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val notificationManager = NotificationManagerCompat.from(context!!)
        // Missing extras fall back to empty strings and a request code of 0, so a notification is
        // still posted.
        val alarmTime = intent?.getStringExtra("ALARM_TIME") ?: ""
        val reminderId = intent?.getStringExtra("REMINDER_ID") ?: ""
        val reminderType = intent?.getStringExtra("REMINDER_TYPE") ?: ""
        val requestCode = intent?.getIntExtra("REMINDER_NOTIFICATION_NOTIFY_ID", 0) ?: 0
        val environment = Environment2.webEndpointFor(PreferenceKeys.ENVIRONMENT)

        //Creating deep linking pendingIntent for the notification clicks
        val uri = "$environment/medicationreminder?reminderid=$reminderId*$alarmTime#$reminderType"
        val pendingIntent = PendingIntent.getActivity(
            context,
            requestCode,
            DeepLinkingActivity.createIntent(context, DeepLinkingActivity.Arguments(uri, false)),
            PendingIntent.FLAG_IMMUTABLE)
        val notificationText = context.getString(R.string.txt_notification_description)
        // The description resource is a format string that is filled with the alarm time.
        val notificationMessage = String.format(notificationText, alarmTime)

        val builder =
            NotificationCompat.Builder(context, "patient-access-meds-reminder-notif-id")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(context.getString(R.string.txt_meds_reminder_notification_title))
                .setContentText(notificationMessage)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)

        notificationManager.notify(requestCode, builder.build())
    }
}
