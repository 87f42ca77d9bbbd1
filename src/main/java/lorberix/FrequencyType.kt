/*
 * Defines a closed set of reminder frequency kinds as singleton objects, each with a fixed label
 * string. Because they are objects, equal values are always the same instance.
 */
package lorberix

sealed class FrequencyType {
    abstract val label: String

    object DailyFrequency : FrequencyType() {
        override val label: String = "Daily"
    }

    object AtSpecificIntervalFrequency : FrequencyType() {
        override val label: String = "AtSpecificInterval"
    }

    object AtSpecificDaysOfWeekFrequency : FrequencyType() {
        override val label: String = "AtSpecificDaysOfWeek"
    }

    object UnknownFrequency : FrequencyType() {
        override val label: String = "Unknown"
    }
}
