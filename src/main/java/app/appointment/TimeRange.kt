/*
 * Holds a start and an end time string and compares by value.
 */
package app.appointment

class TimeRange(
        private val endTime: String?,
        private val startTime: String?)
{

    override fun toString(): String = "Time(end=$endTime, start=$startTime)"
    /**
     * In Kotlin, hashCode on a null String? returns 0, so a null time adds 0. Any two ranges equal
     * under equals get the same hash.
     */
    override fun hashCode(): Int = endTime.hashCode() * 31 + startTime.hashCode()
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimeRange) return false

        if (endTime != other.endTime) return false
        if (startTime != other.startTime) return false

        return true
    }
}
