package app.formatting

import android.content.Context
import android.content.res.Resources
import app.dates.ReminderUtil
import app.medication.AlarmReminder
import app.medication.reminders.LorbeRixAlarms
import uk.co.patient.rennevo.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Texts and alarms of medication reminders in the user's reminder time zone.
 *
 * The companion holds the zone (shared with [ReminderUtil]), the frequency texts of the summary
 * and details screens, and the scheduling of stored [AlarmReminder]s. [formatter] resets alarms:
 * it cancels each reminder's alarm and schedules it again.
 */
class ReminderDateFormatter {

    fun resetDailyAlarms(context: Context, reminders: List<AlarmReminder>) {
        cancelAlarms(context, reminders)
        scheduleDailyReminders(context, reminders)
    }

    fun resetIntervalAlarms(context: Context, reminders: List<AlarmReminder>) {
        cancelAlarms(context, reminders)
        scheduleIntervalReminders(context, reminders)
    }

    fun resetDaysOfWeekAlarms(context: Context, reminders: List<AlarmReminder>) {
        cancelAlarms(context, reminders)
        scheduleWeeklyReminders(context, reminders)
    }

    companion object {

        private const val WEEK_MILLIS = 7 * 24 * 60 * 60 * 1000L

        private var timeZone: TimeZone = TimeZone.getDefault()

        @JvmStatic
        val formatter = ReminderDateFormatter()

        /**
         * Sets the zone of every reminder date, time and alarm from now on (also ReminderUtil's).
         */
        @JvmStatic
        fun setTimeZone(zone: TimeZone) {
            timeZone = zone
            ReminderUtil.setTimeZone(zone)
        }

        /**
         * "dd MMM, yyyy" (the form's and ReminderUtil.formatIsoDate's date) to "dd MMM yyyy", the
         * date the ReminderUtil texts parse. Text in another form is returned unchanged.
         */
        @JvmStatic
        fun formatDate(date: String): String {
            return try {
                val input = SimpleDateFormat("dd MMM, yyyy", Locale.getDefault())
                input.timeZone = timeZone
                input.isLenient = false
                val parsed: Date = input.parse(date) ?: return date
                val output = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
                output.timeZone = timeZone
                output.format(parsed)
            } catch (e: Exception) {
                date
            }
        }

        @JvmStatic
        fun formatStartDate(date: String): String = formatDate(date)

        /**
         * The reminder times in time order as "hh:mm AM", blank entries left out. Times that are
         * not "hh:mm a" or "HH:mm" text keep their place at the end, unchanged.
         */
        @JvmStatic
        fun formatTimes(times: List<String>): List<String> {
            val display = SimpleDateFormat("hh:mm a", Locale.getDefault())
            display.timeZone = timeZone
            val parsed = times.filter { it.isNotBlank() }.map { time -> time to parseTime(time) }
            val known = parsed.filter { it.second != null }.sortedBy { it.second!!.time }
                .map { display.format(it.second!!).uppercase(Locale.getDefault()) }
            return (known + parsed.filter { it.second == null }.map { it.first }).distinct()
        }

        private fun parseTime(time: String): Date? {
            for (pattern in listOf("hh:mm a", "HH:mm")) {
                try {
                    val format = SimpleDateFormat(pattern, Locale.getDefault())
                    format.timeZone = timeZone
                    format.isLenient = false
                    val date = format.parse(time.trim())
                    if (date != null) return date
                } catch (ignored: Exception) {
                }
            }
            return null
        }

        @JvmStatic
        fun dailyText(resources: Resources): String =
            resources.getString(R.string.txt_reminder_frequency_daily)

        @JvmStatic
        fun dailyLabel(resources: Resources): String = dailyText(resources)

        /**
         * With [fromSpinner] the day count is read from the spinner text [selectedInterval]
         * ("Other day", "3 days"; 2 when it has no number), else [interval] is used. Two days read
         * "Every other day".
         */
        @JvmStatic
        fun intervalText(
            resources: Resources,
            fromSpinner: Boolean,
            selectedInterval: String = "",
            interval: Int = 2
        ): String {
            val days = if (fromSpinner) {
                selectedInterval.trim().split(" ")[0].toIntOrNull() ?: 2
            } else interval
            return if (days == 2) {
                resources.getString(R.string.txt_reminder_frequency_other_day)
            } else {
                resources.getString(R.string.txt_reminder_frequency_interval, days)
            }
        }

        @JvmStatic
        fun intervalLabel(
            resources: Resources,
            fromSpinner: Boolean,
            selectedInterval: String = "",
            interval: Int = 2
        ): String = intervalText(resources, fromSpinner, selectedInterval, interval)

        /**
         * "Every Monday", "Every Monday and Friday", "Every Monday, Wednesday and Friday".
         */
        @JvmStatic
        fun daysOfWeekText(resources: Resources, days: List<String>): String {
            val names = days.filter { it.isNotBlank() }
            val joined = when (names.size) {
                0 -> ""
                1 -> names[0]
                else -> resources.getString(
                    R.string.txt_reminder_days_and,
                    names.dropLast(1).joinToString(", "),
                    names.last()
                )
            }
            return resources.getString(R.string.txt_reminder_frequency_days_of_week, joined)
        }

        @JvmStatic
        fun weeklyLabel(resources: Resources, days: List<String>): String =
            daysOfWeekText(resources, days)

        /**
         * Daily and interval reminders first fire at their start date and time, then every
         * AlarmReminder.interval milliseconds.
         */
        @JvmStatic
        fun scheduleDailyReminders(context: Context, reminders: List<AlarmReminder>) {
            reminders.forEach { schedule(context, it, startMillis(it), it.interval) }
        }

        @JvmStatic
        fun scheduleIntervalReminders(context: Context, reminders: List<AlarmReminder>) {
            reminders.forEach { schedule(context, it, startMillis(it), it.interval) }
        }

        /**
         * For a weekly reminder AlarmReminder.interval holds the instant of its weekday; it repeats
         * every week.
         */
        @JvmStatic
        fun scheduleWeeklyReminders(context: Context, reminders: List<AlarmReminder>) {
            reminders.forEach { schedule(context, it, it.interval, WEEK_MILLIS) }
        }

        private fun startMillis(reminder: AlarmReminder): Long =
            ReminderUtil.parseDateTimeMillis(
                "${ReminderUtil.isoToDisplayDate(reminder.startDate)}, ${alarmTime(reminder)}"
            )

        private fun alarmTime(reminder: AlarmReminder): String =
            ReminderUtil.toDisplayTime(reminder.time, isUtc = reminder.time.endsWith("Z"))

        /**
         * A start in the past moves on by whole periods to the next one still ahead (the alarm
         * fires a minute early), so rescheduling after a reboot doesn't fire missed doses at once.
         * A reminder without a start or period gets no alarm.
         */
        private fun schedule(context: Context, reminder: AlarmReminder, start: Long, period: Long) {
            if (start <= 0L || period <= 0L) return
            var first = start
            val now = System.currentTimeMillis()
            if (first - 60000 <= now) {
                first += ((now - (first - 60000)) / period + 1) * period
            }
            LorbeRixAlarms.scheduleAlarm(
                LorbeRixAlarms.Argument(
                    context,
                    first,
                    period,
                    reminder.alarmId,
                    alarmTime(reminder),
                    reminder.reminderId,
                    reminder.type
                )
            )
        }

        private fun cancelAlarms(context: Context, reminders: List<AlarmReminder>) {
            reminders.forEach { LorbeRixAlarms.cancelAlarm(context, it.alarmId, it.type) }
        }
    }
}
