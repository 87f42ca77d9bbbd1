/*
 * Gson model for a single reminder: its id, start date, an optional drug, and a recurrence pattern
 * that defaults to an empty RecurrencePattern.
 */
package app.medication.schedule

import com.google.gson.annotations.SerializedName

data class MedsScheduleReminderRecurrenceResponse(
    @SerializedName("reminderId")
    var reminderId: String? = "",
    @SerializedName("startDate")
    var startDate: String? = "",
    @SerializedName("drug")
    var drug: MedicationDrug? =null,
    @SerializedName("recurrencePattern")
    var recurrencePattern: RecurrencePattern = RecurrencePattern(),
)
