package app.dates

import android.util.Log
import app.medication.AlarmReminder
import app.medication.MedsSchedule
import app.medication.ReminderRecurrence
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class ReminderUtil {


    companion object ReminderFormatter {

        // Time zone used by the reminder formatters below
        private var timeZone: TimeZone = TimeZone.getDefault()

        /**
         * Helper function that parse a date in 'dd MMM yyyy' format string to a Date object.
         * @param date The date in string format.
         * @return Date The parsed date object or current date if parsing fails.
         */
        private fun parseDate(date: String): Date =
            try {
                // A new formatter is built per call, since SimpleDateFormat keeps mutable parse
                // state.
                val dateFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
                dateFormat.timeZone = timeZone
                dateFormat.parse(date)!!
            } catch (e: Exception) {
                Log.e("ReminderUtil", e.message, e)
                // This fallback keeps the current time of day, unlike a parsed date, which is
                // midnight.
                Date() // Return current date if parsing fails
            }

        /**
         * Helper function that formats a Date object into a string in 'dd MMM yyyy' format.
         * @param date The target date to format.
         * @return String The formatted date string.
         */
        private fun formatDate(date: Date) = try {
            val dateFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
            dateFormat.timeZone = timeZone
            dateFormat.format(date)
        } catch (e: Exception) {
            Log.e("ReminderUtil", e.message, e)
            ""
        }

        /*
 * get time in millis for combined reminder
 */
        private fun nextWeekdayMillis(day: String, date: String): Long {
            try {
                val sdf = SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault())
                sdf.timeZone = timeZone
                val dt: Date? = sdf.parse(date)

                val calendar = Calendar.getInstance(Locale.getDefault())
                calendar.timeZone = timeZone
                if (dt != null) {
                    calendar.time = dt
                }

                // Map day names to Calendar.DAY_OF_WEEK constants
                val targetDay = when (day) {
                    "Monday" -> Calendar.MONDAY
                    "Tuesday" -> Calendar.TUESDAY
                    "Wednesday" -> Calendar.WEDNESDAY
                    "Thursday" -> Calendar.THURSDAY
                    "Friday" -> Calendar.FRIDAY
                    "Saturday" -> Calendar.SATURDAY
                    "Sunday" -> Calendar.SUNDAY
                    else -> 0 // Invalid day
                }

                // Move to that day within the same week
                calendar.set(Calendar.DAY_OF_WEEK, targetDay)

                return calendar.timeInMillis
            } catch (e: Exception) {
                // Any failure, including an unparsable date, gives 0.
                return 0
            }
        }

        /**
         * Helper function that format time string into display-friendly formats.
         * @param time The time string to format.
         * @param isUtc Whether the input time is in UTC format.
         * @return String The formatted time string in 12-hour format (e.g., "09:00 AM"), or an empty string if parsing fails.
         */
        fun toDisplayTime(time: String, isUtc: Boolean = false): String {
            // The 'Z' is matched as a literal character. The time is read in timeZone, not
            // converted from UTC.
            val inputFormat = if (isUtc) "HH:mm'Z'" else "HH:mm"
            return try {
                val inputFormatter = SimpleDateFormat(inputFormat, Locale.getDefault())
                inputFormatter.timeZone = timeZone
                val outFormatter = SimpleDateFormat("hh:mm a", Locale.getDefault())
                outFormatter.timeZone = timeZone
                inputFormatter.parse(time)?.let { outFormatter.format(it) } ?: time
            } catch (e: Exception) {
                Log.e("ReminderUtil", e.message, e)
                ""
            }
        }

        /**
         * Helper function that converts a time string into 24-hour format.
         * @param time The time string to convert.
         * @param isUtc Whether the output time carries a 'Z' suffix.
         * @return String The time string in 24-hour format (e.g., "09:00" or "09:00Z" if UTC).
         */
        fun toTwentyFourHourTime(time: String, isUtc: Boolean): String {
            // Here too the 'Z' is written as a literal, and no zone conversion happens.
            val outputFormat = if (isUtc) "HH:mm'Z'" else "HH:mm"
            return try {
                val outputFormatter = SimpleDateFormat(outputFormat, Locale.getDefault())
                outputFormatter.timeZone = timeZone
                val inputFormatter = SimpleDateFormat("hh:mm a", Locale.getDefault())
                inputFormatter.timeZone = timeZone
                inputFormatter.parse(time)?.let { outputFormatter.format(it) } ?: time
            } catch (e: Exception) {
                Log.e("ReminderUtil", e.message, e)
                ""
            }
        }

        /**
         * Helper function that converts a list of time strings into 24-hour format.
         * @param timeList The list of time strings to convert.
         * @param isUtc Whether the output times carry a 'Z' suffix.
         * @return List<String> The sorted list of time strings in 24-hour format.
         */
        fun toTwentyFourHourTimes(timeList: List<String>, isUtc: Boolean): List<String> =
            timeList.map { toTwentyFourHourTime(it, isUtc) }.sorted()

        /**
         * Get today's date formatted as 'dd MMM, yyyy'.
         * @return String The formatted date.
         */
        fun todayDate(): String {
            val formatter = SimpleDateFormat("dd MMM, yyyy", Locale.getDefault())
            // Formatting uses the device default zone; the calendar's zone has no effect on the
            // formatted instant.
            formatter.timeZone = TimeZone.getDefault()

            val date = Date()
            //get current date time with Calendar().getInstance()
            val calendar = Calendar.getInstance()
            calendar.timeZone = timeZone
            calendar.time = date
            return try {
                formatter.format(calendar.time)
            } catch (e: Exception) {
                Log.d("\$\$DATE\$\$", e.message!!)
                ""
            }
        }

        /**
         * Formats an ISO date string to 'dd MMM, yyyy' format.
         * @param inputDate ISO formatted date string.
         * @return Formatted date string or an empty string if parsing fails.
         */
        fun formatIsoDate(inputDate: String): String {
            return try {
                val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                inputFormat.timeZone = TimeZone.getDefault()
                // A string without "T" is used whole.
                val date: Date? =
                    inputFormat.parse(inputDate.substringBefore("T")) // Extract only date part
                val outputFormat = SimpleDateFormat("dd MMM, yyyy", Locale.getDefault())
                outputFormat.timeZone = TimeZone.getDefault()
                date?.let { outputFormat.format(it).replace("am", "AM").replace("pm", "PM") }
                    ?: ""
            } catch (e: ParseException) {
                e.printStackTrace()
                ""
            }
        }

    /*
     * get time in millis for combined reminder
     */
        fun parseDateTimeMillis(initialDate: String): Long {
            // This is the instant, in timeZone, of text like "dd MMM yyyy, hh:mm a". Any failure
            // returns 0.
            return try {
                val sdf = SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault())
                sdf.timeZone = timeZone
                val dt: Date? = sdf.parse(initialDate)

                val calendar = Calendar.getInstance()
                calendar.timeZone = timeZone
                if (dt != null) {
                    calendar.time = dt
                }

                calendar.timeInMillis
            } catch (e: Exception) {
                0
            }
        }

        /**
         * Converts a display date to ISO format with timezone.
         * @param inputDate Date in display format.
         * @return ISO formatted date string or an empty string if parsing fails.
         */
        fun displayDateToIsoDateTime(inputDate: String): String {
            return try {
                val inputFormat = SimpleDateFormat("dd MMM, yyyy", Locale.getDefault())
                inputFormat.timeZone = TimeZone.getDefault()
                val date: Date? = inputFormat.parse(inputDate)
                val outputFormat =
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSSZ", Locale.getDefault())
                outputFormat.timeZone = TimeZone.getDefault()
                // The parsed value is midnight in the default zone, so the time part is always
                // 00:00:00.0000000, followed by an offset such as +0000.
                date?.let { outputFormat.format(it) } ?: ""
            } catch (e: ParseException) {
                e.printStackTrace()
                ""
            }
        }

        /**
         * Converts an ISO datetime string to display format.
         * @param inputDate ISO datetime string.
         * @return Display formatted datetime string or an empty string if parsing fails.
         */
        fun isoDateTimeToDisplay(inputDate: String): String {
            return try {
                val inputFormat =
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault())
                inputFormat.timeZone = TimeZone.getDefault()
                val date: Date? = inputFormat.parse(inputDate)
                val outputFormat = SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault())
                outputFormat.timeZone = TimeZone.getDefault()
                // The AM/PM marker is written in upper case even where the locale gives it in
                // lower case.
                date?.let { outputFormat.format(it).replace("am", "AM").replace("pm", "PM") } ?: ""
            } catch (e: ParseException) {
                e.printStackTrace()
                ""
            }
        }

        /**
         * Builds a descriptive schedule text based on reminder type (daily, interval, or weekly).
         * @param startDate Start date of the schedule.
         * @param eventTime Time of day for the reminder.
         * @param type Type of reminder ("Daily", "AtSpecificInterval", or "AtSpecificDaysOfWeek").
         * @param interval Number of days between intervals (for interval type).
         * @param day Day of the week (for weekly type).
         * @return Formatted schedule text string.
         */
        fun buildScheduleText(
            startDate: String,
            eventTime: String,
            type: String,
            interval: Int = 2,
            day: String = "Monday",
        ): String {
            // eventTime is read with a literal 'Z' suffix, so "08:00Z" becomes "08:00 AM" in an
            // English locale. startDate is a "yyyy-MM-dd" date, and unknown types give "".
            val time = ReminderFormatter.toDisplayTime(
                eventTime, isUtc = true
            )
            return when (type) {
                "Daily" -> buildDailyText(mutableListOf(time), isoToDisplayDate(startDate))
                "AtSpecificInterval" -> buildIntervalText(interval, time, isoToDisplayDate(startDate))
                "AtSpecificDaysOfWeek" -> buildWeeklyText(time, mutableListOf(day), isoToDisplayDate(startDate))
                else -> ""
            }
        }

        /**
         * Builds a descriptive text for daily schedule.
         * @param timeList List of times.
         * @param startDate Start date of the schedule.
         * @return Formatted daily schedule text.
         */
        fun buildDailyText(timeList: List<String>, startDate: String): String {
            val timeFmt = SimpleDateFormat("HH:mm", Locale.getDefault())
            timeFmt.timeZone = timeZone
            val displayFmt = SimpleDateFormat("hh:mm a", Locale.getDefault())
            displayFmt.timeZone = timeZone
            fun upperTime(d: Date?) =
                (d?.let { displayFmt.format(it) }).toString().uppercase(Locale.getDefault())

            // Sorting puts the earliest time in times[0] and the soonest remaining one in
            // nextTimes[0]. An empty timeList makes times[0] throw, and the catch turns that into
            // "".
            val times = toTwentyFourHourTimes(timeList, isUtc = false)
            val now = Calendar.getInstance()
            now.timeZone = timeZone
            // Formatting and then parsing cuts now down to midnight in timeZone, so subtracting a
            // parsed start date gives whole-day differences.
            val currentDate = parseDate(formatDate(now.time))
            val currentTime = timeFmt.format(now.time)
            val parsedStartDate = parseDate(startDate)
            val dateDiff = currentDate.time - parsedStartDate.time
            return try {
                if (dateDiff >= 0) {
                    val nextTimes = times.filter {
                        // Both sides parse onto the same epoch day, so the subtraction compares
                        // time of day only. Only times strictly later than now are kept.
                        timeFmt.parse(currentTime)!!.time - timeFmt.parse(it)!!.time < 0
                    }
                    if (nextTimes.isNotEmpty())
                        formatDate(now.time) + ", " + upperTime(timeFmt.parse(nextTimes[0]))
                    else {
                        // No time is left today, so the earliest time tomorrow is used.
                        now.add(Calendar.DAY_OF_MONTH, 1)
                        formatDate(now.time) + ", " + upperTime(timeFmt.parse(times[0]))
                    }
                } else {
                    formatDate(parsedStartDate) + ", " + upperTime(timeFmt.parse(times[0]))
                }
            } catch (e: Exception) {
                ""
            }
        }

        /**
         * Builds a descriptive text for interval schedule.
         * @param interval Number of days between intervals.
         * @param time Time of day for the reminder.
         * @param date Start date of the schedule.
         * @return Formatted interval schedule text.
         */
        fun buildIntervalText(interval: Int, time: String, date: String): String {
            val timeFmt = SimpleDateFormat("HH:mm", Locale.getDefault())
            timeFmt.timeZone = timeZone
            val displayFmt = SimpleDateFormat("hh:mm a", Locale.getDefault())
            displayFmt.timeZone = timeZone
            fun upperTime(d: Date?) =
                (d?.let { displayFmt.format(it) }).toString().uppercase(Locale.getDefault())

            val startDate = parseDate(date)
            val nextTime = toTwentyFourHourTime(time, isUtc = false)
            return try {
                val now = Calendar.getInstance()
                now.timeZone = timeZone
                val currentDate = parseDate(formatDate(now.time))
                val currentTime = timeFmt.format(now.time)
                val dateDiff = currentDate.time - startDate.time
                val timeDiff = timeFmt.parse(currentTime)!!.time - timeFmt.parse(nextTime)!!.time
                if (dateDiff > 0) {
                    // This is whole days since the start, modulo the interval. For example, with
                    // the start on day 0, today on day 5 and interval 2, 5 % 2 = 1, so the next
                    // run is 2 - 1 = 1 day ahead, on day 6. The division rounds to whole days,
                    // since a day may be 23 or 25 hours long.
                    val daysUntilNext = Math.round(dateDiff / 86400000.0).toInt() % interval
                    // Today is a run day only when the remainder is 0, and it counts only if the
                    // reminder time is later than now.
                    if (timeDiff < 0 && daysUntilNext == 0)
                        formatDate(now.time) + ", " + upperTime(timeFmt.parse(nextTime))
                    else {
                        now.add(Calendar.DAY_OF_MONTH, interval - daysUntilNext)
                        formatDate(now.time) + ", " + upperTime(timeFmt.parse(nextTime))
                    }
                } else if (dateDiff < 0) " " + formatDate(startDate) + ", " + upperTime(
                    timeFmt.parse(nextTime)
                ) else if (timeDiff < 0)
                    // The start day is today and the time is still ahead.
                    formatDate(startDate) + ", " + upperTime(timeFmt.parse(nextTime))
                else {
                    // The start day is today but the time has passed, so the next run is interval
                    // days from today.
                    now.add(Calendar.DAY_OF_MONTH, interval)
                    formatDate(now.time) + ", " + upperTime(timeFmt.parse(nextTime))
                }
            } catch (e: Exception) {
                ""
            }
        }

        /**
         * Builds a descriptive text for weekly schedule.
         * @param time Time of day for the reminder.
         * @param dayList List of weekdays.
         * @param date Start date of the schedule.
         * @return Formatted weekly schedule text.
         */
        fun buildWeeklyText(time: String, dayList: List<String>, date: String): String {
            val timeFmt = SimpleDateFormat("HH:mm", Locale.getDefault())
            timeFmt.timeZone = timeZone
            val displayFmt = SimpleDateFormat("hh:mm a", Locale.getDefault())
            displayFmt.timeZone = timeZone
            val dayFmt = SimpleDateFormat("EEEE", Locale.ENGLISH)
            dayFmt.timeZone = timeZone
            fun upperTime(d: Date?) =
                (d?.let { displayFmt.format(it) }).toString().uppercase(Locale.getDefault())

            val nextTime = toTwentyFourHourTime(time, isUtc = false)
            return try {
                val now = Calendar.getInstance()
                now.timeZone = timeZone
                val currentDate = parseDate(formatDate(now.time))
                val timeDiff = timeFmt.parse(timeFmt.format(now.time))!!.time - timeFmt.parse(nextTime)!!.time
                val currentWeekDay = dayFmt.format(currentDate)
                val startDate = parseDate(date)
                var dateDiff = currentDate.time - startDate.time
                return if (dateDiff < 0) {
                    now.add(Calendar.DAY_OF_MONTH, 1)
                    dateDiff = parseDate(formatDate(now.time)).time - startDate.time
                    // The start date is in the future, so this walks forward a day at a time until
                    // the midnight-cut date reaches it.
                    while (dateDiff < 0) {
                        now.add(Calendar.DAY_OF_MONTH, 1)
                        dateDiff = parseDate(formatDate(now.time)).time - startDate.time
                    }
                    // Steps forward until the weekday name is in dayList. The names must match
                    // what EEEE gives in English, or this loop does not end; for
                    // example, "Monday" matches whatever the device locale is.
                    while (!dayList.contains(dayFmt.format(now.time))) {
                        now.add(Calendar.DAY_OF_MONTH, 1)
                    }
                    formatDate(now.time) + ", " + upperTime(timeFmt.parse(nextTime))
                } else if (dateDiff >= 0 && timeDiff < 0 && dayList.contains(currentWeekDay)) {
                    formatDate(currentDate) + ", " + upperTime(timeFmt.parse(nextTime))
                } else {
                    now.add(Calendar.DAY_OF_MONTH, 1)
                    // The same locale rule for dayList applies; with no matching name this loop
                    // does not end.
                    while (!dayList.contains(dayFmt.format(now.time))) {
                        now.add(Calendar.DAY_OF_MONTH, 1)
                    }
                    formatDate(now.time) + ", " + upperTime(timeFmt.parse(nextTime))
                }
            } catch (e: Exception) {
                ""
            }
        }

        /**
         * Converts ISO date string to display format.
         * @param date ISO formatted date string.
         * @return Display formatted date string.
         */
        fun isoToDisplayDate(date: String): String {
            return try {
                val displayFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
                displayFormat.timeZone = timeZone
                val outputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                outputFormat.timeZone = timeZone
                // "yyyy-MM-dd" text becomes "dd MMM yyyy", and any failure gives "".
                val result = outputFormat.parse(date)?.let { displayFormat.format(it) }
                result ?: date
            } catch (e: Exception) {
                Log.e("ReminderUtil", e.message, e)
                ""
            }
        }


        /**
         * Converts days to milliseconds.
         * @param days Number of days to convert.
         * @return Equivalent milliseconds.
         */
        fun daysToMillis(days: Int): Long {
            // The 1000L makes the product a Long. daysToMillis(30) = 2,592,000,000, which is above
            // Int.MAX_VALUE.
            return days * (24 * 60 * 60 * 1000L)
        }

        /**
         * Builds daily medication reminders from a MedsSchedule.
         * Groups reminders by start date and time and creates unique reminder IDs.
         * @param lorbeRixScheduleModel The medication schedule containing reminder data.
         * @return List of AlarmReminder objects for daily reminders.
         */
        fun buildDailyReminders(lorbeRixScheduleModel: MedsSchedule): List<AlarmReminder> {
            val data: MutableList<AlarmReminder> = mutableListOf()
            val dailySchedule = lorbeRixScheduleModel.schedule.filter { it.type == "Daily" }
            if (dailySchedule.isNotEmpty()) {
                val timeGroup: HashMap<String, List<ReminderRecurrence>> = hashMapOf()
                // Entries are keyed by event time. A later schedule entry with the same time
                // replaces the earlier one's reminders, whereas the weekly builder merges them.
                dailySchedule.map { eventTime ->
                    timeGroup[eventTime.eventTime ?: ""] = eventTime.reminders
                }
                val eventTimes: List<String> = timeGroup.keys.toMutableList()
                val combinedReminders: HashMap<String, MutableList<ReminderRecurrence>> =
                    hashMapOf()
                eventTimes.map { time ->
                    timeGroup[time]?.map { reminder ->
                        // Put the event time after the "T" of the start date
                        reminder.startDate = reminder.startDate?.replaceAfter("T", time)
                        // Reminders whose rewritten startDate match are grouped together. For
                        // example, "…T00:00:00Z" with time "08:00Z" becomes "…T08:00Z", and a
                        // startDate without "T" stays unchanged.
                        if (combinedReminders.containsKey(reminder.startDate).not()) {
                            combinedReminders[reminder.startDate ?: ""] = mutableListOf(reminder)
                        } else {
                            combinedReminders[reminder.startDate ?: ""]?.add(reminder)
                        }
                    }
                }
                val combinedStartDatesList: List<String> = combinedReminders.keys.toMutableList()
                combinedStartDatesList.forEach { startDate ->
                    // Join the ids of the reminders sharing this start date
                    val timeGrouping = if (combinedReminders[startDate]?.size!! > 1) {
                        combinedReminders[startDate]?.joinToString(separator = "@") {
                            it.reminderId
                        }.toString()
                    } else {
                        combinedReminders[startDate]?.firstOrNull()?.reminderId ?: ""
                    }
                    // The id is the millisecond instant of the combined date and time. toInt keeps
                    // only its low 32 bits, and the offset 1001 sets daily ids apart from interval
                    // and weekly ids for the same instant.
                    val callId = (parseDateTimeMillis(
                        "${
                            isoToDisplayDate(
                                startDate.substringBefore("T")
                            )
                        }, ${
                            toDisplayTime(
                                startDate.substringAfter("T"), isUtc = true
                            )
                        }"
                    )).toInt() + 1001
                    // Daily reminders repeat every 24 hours, which is 86,400,000 ms.
                    data.add(
                        AlarmReminder(
                            callId,
                            timeGrouping,
                            startDate.substringBefore("T"),
                            "Daily",
                            24 * 60 * 60 * 1000L,
                            startDate.substringAfter("T"),
                            "",
                        )
                    )
                }
            }
            return data.toMutableList()
        }

        /**
         * Builds interval-based medication reminders from a MedsSchedule.
         * Groups reminders by time and interval, creating unique reminder IDs.
         * @param lorbeRixScheduleModel The medication schedule containing reminder data.
         * @return List of AlarmReminder objects for interval reminders.
         */
        fun buildIntervalReminders(lorbeRixScheduleModel: MedsSchedule): List<AlarmReminder?> {
            val data: MutableList<AlarmReminder?> = mutableListOf()
            val weeklySchedule =
                lorbeRixScheduleModel.schedule.filter { it.type == "AtSpecificInterval" }
            if (weeklySchedule.isNotEmpty()) {
                val timeGroup: HashMap<String, List<ReminderRecurrence>> = hashMapOf()
                val eventTimes: MutableList<String> = mutableListOf()
                weeklySchedule.map { eventTime ->
                    timeGroup[eventTime.eventTime ?: ""] = eventTime.reminders
                    eventTimes.add(eventTime.eventTime ?: "")
                }
                val combinedReminders: HashMap<String, List<ReminderRecurrence>> =
                    hashMapOf()
                val combinedStartDates: MutableList<String> = mutableListOf()
                eventTimes.map { time ->
                    timeGroup[time]?.map { reminder ->
                        // Put the event time after the "T" of the start date
                        reminder.startDate = reminder.startDate?.replaceAfter("T", time)
                        // Keep the start dates without a "+" offset
                        timeGroup[time]?.groupBy { it.startDate }?.mapValues {
                            // Start dates carrying a "+" offset are left out, so only keys without
                            // one reach the interval step.
                            if (it.key?.contains("+") == false) {
                                combinedReminders[it.key ?: ""] = it.value
                                combinedStartDates.add(it.key ?: "")
                            }
                        }
                    }
                }
                val combinedIntervals: HashMap<String, List<ReminderRecurrence>> =
                    hashMapOf()
                val combinedIntervalsList: MutableList<String> = mutableListOf()
                combinedStartDates.map { startDate ->
                    combinedReminders[startDate]?.map { reminder ->
                        // Add the interval to the start date
                        if (reminder.startDate?.contains("^") == false) {
                            // The "^" check keeps the interval from being appended twice. Keys
                            // take the form "…T08:00Z^3".
                            reminder.startDate =
                                "${reminder.startDate}^${reminder.recurrencePattern.interval}"
                        }
                        combinedReminders[startDate]?.groupBy { it.startDate }?.mapValues {
                            // Only keys that already carry "^interval" become interval groups.
                            if (it.key?.contains("^") == true) {
                                combinedIntervals[it.key ?: ""] = it.value
                                combinedIntervalsList.add(it.key ?: "")
                            }
                        }
                    }
                }
                combinedIntervalsList.distinct().forEach { startDate ->
                    // Join the ids of the reminders sharing this start date and interval
                    val timeGrouping = if (combinedIntervals[startDate]?.size!! > 1) {
                        combinedIntervals[startDate]?.joinToString(separator = "@") {
                            it.reminderId
                        }.toString()
                    } else {
                        combinedIntervals[startDate]?.firstOrNull()?.reminderId ?: ""
                    }
                    val intervalDate = "${
                        isoToDisplayDate(
                            startDate.substringBefore("T")
                        )
                    }, ${
                        toDisplayTime(startDate.substringAfter("T").substringBefore("^"), true)
                    }"
                    // All reminders under one key share the interval, since it is part of the key.
                    // A missing interval gives 0 ms.
                    val interval = combinedIntervals[startDate]?.firstOrNull()?.recurrencePattern?.interval
                    val addingTimeReminder = daysToMillis(interval ?: 0)
                    // This uses the same id scheme with offset 2001, plus the interval length. For
                    // example, interval 3 adds 259,200,000.
                    val callId = (parseDateTimeMillis(intervalDate)).toInt() + 2001 +
                            addingTimeReminder.toInt()
                    data.add(
                        AlarmReminder(
                            callId,
                            timeGrouping,
                            startDate.substringBefore("T"),
                            "AtSpecificInterval",
                            addingTimeReminder,
                            startDate.substringAfter("T").substringBefore("^"),
                            "",
                        )
                    )
                }
            }
            return data.filterNotNull().toMutableList()
        }

        /**
         * Builds weekly medication reminders from a MedsSchedule.
         * Groups reminders by time and day of week, creating unique reminder IDs.
         * @param lorbeRixScheduleModel The medication schedule containing reminder data.
         * @return List of AlarmReminder objects for weekly reminders.
         */
        fun buildWeeklyReminders(lorbeRixScheduleModel: MedsSchedule): List<AlarmReminder?> {
            val data: MutableList<AlarmReminder?> = mutableListOf()
            val weeklySchedule =
                lorbeRixScheduleModel.schedule.filter { it.type == "AtSpecificDaysOfWeek" }
            if (weeklySchedule.isNotEmpty()) {
                val timeGroup: HashMap<String, MutableList<ReminderRecurrence>> = hashMapOf()
                weeklySchedule.map { eventTime ->
                    if (timeGroup.containsKey(eventTime.eventTime ?: "").not()) {
                        timeGroup[eventTime.eventTime ?: ""] = eventTime.reminders.toMutableList()
                    } else {
                        // Entries that share an event time are merged here, not replaced as in the
                        // daily and interval builders.
                        timeGroup[eventTime.eventTime ?: ""]?.addAll(eventTime.reminders.toMutableList())
                    }
                }
                val eventTimes: List<String> = timeGroup.keys.toMutableList()
                val combinedReminders: HashMap<String, MutableList<ReminderRecurrence>> =
                    hashMapOf()
                eventTimes.map { time ->
                    timeGroup[time]?.map { reminder ->
                        // Put the event time after the "T" of the start date
                        reminder.startDate = reminder.startDate?.replaceAfter("T", time)
                        if (combinedReminders.containsKey(reminder.startDate).not()) {
                            combinedReminders[reminder.startDate ?: ""] = mutableListOf(reminder)
                        } else {
                            combinedReminders[reminder.startDate ?: ""]?.add(reminder)
                        }
                    }
                }
                // One entry per start date and day of the week
                val splittedReminders: HashMap<String, MutableList<ReminderRecurrence>> =
                    hashMapOf()
                combinedReminders.keys.toMutableList().forEach { startDate ->
                    combinedReminders[startDate]?.forEach { reminder ->
                        reminder.recurrencePattern.daysOfweek.forEach { weekDay ->
                            if (splittedReminders.containsKey(
                                    "${reminder.startDate}^$weekDay"
                                ).not()
                            ) {
                                // Keys take the form "<startDate>^<day name>", for example
                                // "…T08:00Z^Monday". A reminder with several days lands in several
                                // groups.
                                splittedReminders["${reminder.startDate}^$weekDay"] =
                                    mutableListOf(reminder)
                            } else {
                                splittedReminders["${reminder.startDate}^$weekDay"]
                                    ?.add(reminder)
                            }
                        }
                    }
                }
                val splittedRemindersList: List<String> = splittedReminders.keys.toMutableList()
                splittedRemindersList.forEach { item ->
                    // Join the ids of the reminders sharing this start date and day
                    val timeGrouping = if (splittedReminders[item]?.size!! > 1) {
                        splittedReminders[item]?.joinToString(separator = "@") {
                            it.reminderId
                        }.toString()
                    } else {
                        splittedReminders[item]?.firstOrNull()?.reminderId ?: ""
                    }
                    // DateFormat.parse reads only the leading time, so the "^day" suffix after it
                    // is ignored here.
                    val date = "${
                        isoToDisplayDate(item.substringBefore("T"))
                    }, ${
                        toDisplayTime(item.substringAfter("T"), true)
                    }"
                    // This is the next occurrence as display text in "dd MMM yyyy, hh:mm a", which
                    // nextWeekdayMillis parses back.
                    val combinedDateTime = buildScheduleText(
                        startDate = item.substringBefore("T"),
                        eventTime = item.substringAfter("T")
                            .substringBefore("^"),
                        type = "AtSpecificDaysOfWeek",
                        day = item.substringAfter("^")
                    )
                    // The Long handed to AlarmReminder here is a point in time from
                    // nextWeekdayMillis, not a period as in the daily and interval builders.
                    val addingTimeReminder =
                        nextWeekdayMillis(
                            item.substringAfter("^"), combinedDateTime
                        )
                    // The sum is a Long, and only its low 32 bits survive the toInt below. The
                    // offset 3001 keeps weekly ids apart from daily (1001) and interval (2001) ids
                    // built from the same instant.
                    val callId = (parseDateTimeMillis(date)).toInt() + 3001 + addingTimeReminder
                    data.add(
                        AlarmReminder(
                            callId.toInt(),
                            timeGrouping,
                            item.substringBefore("T"),
                            "AtSpecificDaysOfWeek",
                            addingTimeReminder,
                            item.substringAfter("T").substringBefore("^"),
                            item.substringAfter("^"),
                        )
                    )
                }
            }
            return data.filterNotNull().toMutableList()
        }

        /**
         * Sets the time zone for formatting operations using a TimeZone object.
         * @param timeZone The TimeZone object to use for formatting.
         */
        fun setTimeZone(timeZone: TimeZone) {
            // This changes the zone for every later call of the formatters that read timeZone.
            this.timeZone = timeZone
        }

    }
}
