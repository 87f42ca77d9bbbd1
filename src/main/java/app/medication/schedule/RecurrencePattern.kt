/*
 * Gson model of when a reminder recurs: reminder time strings, an integer interval and day-of-week
 * strings, all nullable with empty or zero defaults.
 */
package app.medication.schedule

import com.google.gson.annotations.SerializedName

class RecurrencePattern constructor(@SerializedName("reminderTimes") val reminderTimes: List<String>? = emptyList(),
                                    @SerializedName("interval") val interval: Int? = 0,
                                    @SerializedName("daysOfWeek") val daysOfWeek: List<String>? = emptyList())
