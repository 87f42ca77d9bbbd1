/*
 * Top-level Gson model holding a last-updated timestamp and the schedule list, which defaults to
 * null rather than an empty list.
 */
package app.medication.schedule

import com.google.gson.annotations.SerializedName

data class MedsScheduleReminderResponse(
    @SerializedName("lastUpdatedDateTime") var lastUpdatedDateTime: String? = "",
    @SerializedName("schedule") var schedule: List<MedsScheduleReminderDetailsResponse>? = null
)
