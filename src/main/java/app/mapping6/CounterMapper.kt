/*
 * Copies the reminder time, interval and days of week field for field into the lorberix
 * RecurrencePattern. Unlike AppointmentMapper, it leaves the times unformatted, and reverse
 * throws.
 */
package app.mapping6

import app.mapper3.Mapper
import app.medication.RecurrencePattern as RecurrencePatternEntity
import lorberix.RecurrencePattern

class CounterMapper : Mapper<RecurrencePatternEntity, RecurrencePattern>() {
    override fun map(source: RecurrencePatternEntity): RecurrencePattern {
        return RecurrencePattern(source.reminderTime, source.interval, source.daysOfweek)
    }

    override fun reverse(source: RecurrencePattern): RecurrencePatternEntity {
        throw IllegalStateException("not implemented")
    }
}
