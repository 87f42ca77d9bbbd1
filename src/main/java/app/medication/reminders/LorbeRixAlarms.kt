/*
 * Schedules and cancels repeating wall-clock alarms that broadcast to LorbeRixAlarmReceiver.
 * scheduleAlarm packs the reminder details from Argument into intent extras, and cancelAlarm
 * rebuilds a PendingIntent with the same request code to find and cancel it.
 */
package app.medication.reminders

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.rennevo.medicationreminders.receiver.LorbeRixAlarmReceiver

class LorbeRixAlarms {

    companion object {

        fun scheduleAlarm(arg: Argument) {
            val alarmIntent = Intent(arg.context, LorbeRixAlarmReceiver::class.java).let {
                it.putExtra("ALARM_TIME", arg.alarmTime)
                it.putExtra("REMINDER_ID", arg.reminderId)
                it.putExtra("REMINDER_TYPE", arg.reminderType)
                it.putExtra("REMINDER_NOTIFICATION_NOTIFY_ID", arg.alarmId)
                // alarmId is the request code, so scheduling again with the same id replaces the
                // earlier extras through FLAG_UPDATE_CURRENT instead of adding a second alarm.
                PendingIntent.getBroadcast(arg.context, arg.alarmId, it, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            }

            val alarmManager = arg.context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // First trigger is one minute before the initialization time
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, (arg.initializationTime - 60000), arg.interval, alarmIntent)
        }

        @JvmStatic
        fun cancelAlarm(context: Context, alarmId: Int, type: String) {

            val intent = Intent(context, LorbeRixAlarmReceiver::class.java)

            // PendingIntent matching ignores extras, so this bare intent matches the one scheduled
            // with the same alarmId and receiver.
            val pendingIntent = PendingIntent.getBroadcast(context, alarmId, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

            alarmManager.cancel(pendingIntent)

        }
    }

    data class Argument(
        val context: Context,
        val initializationTime: Long,
        val interval: Long,
        val alarmId: Int,
        val alarmTime: String,
        val reminderId: String,
        val reminderType: String
    )
}
