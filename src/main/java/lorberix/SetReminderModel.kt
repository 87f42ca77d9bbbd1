/*
 * Holds the editable state of a reminder setup: frequency, reminder times, selected time, days,
 * start date and interval choices. Every field except frequencyType is mutable, and equals and
 * hashCode read all of them. An instance changed after being put in a hash-based collection may
 * therefore no longer be found there.
 */
package lorberix

import app.dates.ReminderUtil

/**
 * The reminderTimeList default holds one empty string, so its size starts at 1, not 0. The
 * startDate default calls ReminderUtil.todayDate() each time an instance is built without one. Two
 * default instances made on different days therefore compare unequal.
 */
class SetReminderModel(
        val frequencyType: FrequencyType = FrequencyType.DailyFrequency,
        var reminderTimeList: MutableList<String> = mutableListOf(""),
        var selectedReminderTime: String = "",
        var dayList: List<String> = ArrayList(),
        var startDate: String = ReminderUtil.todayDate(),
        var selectedTimesInterval: String = "Once",
        var selectedDayInterval: String = "Other day",
        var canResetDays: Boolean = false
) {

    override fun toString(): String {
        return "SetReminderModel(frequencyType=$frequencyType, reminderTimeList=$reminderTimeList, selectedReminderTime=$selectedReminderTime, dayList=$dayList, startDate=$startDate, selectedTimesInterval=$selectedTimesInterval, selectedDayInterval=$selectedDayInterval, canResetDays=$canResetDays)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SetReminderModel) return false

        if (frequencyType != other.frequencyType) return false
        if (reminderTimeList != other.reminderTimeList) return false
        if (selectedReminderTime != other.selectedReminderTime) return false
        if (dayList != other.dayList) return false
        if (startDate != other.startDate) return false
        if (selectedTimesInterval != other.selectedTimesInterval) return false
        if (selectedDayInterval != other.selectedDayInterval) return false
        if (canResetDays != other.canResetDays) return false

        return true
    }

    override fun hashCode(): Int {
        var result = frequencyType.hashCode()
        result = 31 * result + reminderTimeList.hashCode()
        result = 31 * result + selectedReminderTime.hashCode()
        result = 31 * result + dayList.hashCode()
        result = 31 * result + startDate.hashCode()
        result = 31 * result + selectedTimesInterval.hashCode()
        result = 31 * result + selectedDayInterval.hashCode()
        result = 31 * result + canResetDays.hashCode()
        return result
    }
}
