/*
 * Gson model for one schedule entry: an event time, a type string and the recurrence reminders
 * that belong to that entry.
 */
package app.medication.schedule

import com.google.gson.annotations.SerializedName

data class MedsScheduleReminderDetailsResponse(
    @SerializedName("eventTime")
    var eventTime: String? = "",
    @SerializedName("type")
    var type: String? = "",
    @SerializedName("reminders")
    var reminders: List<MedsScheduleReminderRecurrenceResponse> = emptyList()
)
