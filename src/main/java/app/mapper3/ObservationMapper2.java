/*
 * Converts a schedule recurrence pattern into the medication RecurrencePattern, defaulting missing
 * days and reminder times to empty lists and a missing interval to 0; reverse mapping throws.
 */
package app.mapper3;

import java.util.List;

public final class ObservationMapper2 extends Mapper<app.medication.schedule.RecurrencePattern, app.medication.RecurrencePattern>
{

    @Override
    public app.medication.schedule.RecurrencePattern reverseMap(app.medication.RecurrencePattern recurrencePattern)
    {

       throw new IllegalStateException("not implemented");

    }

    @Override
    public app.medication.RecurrencePattern map(app.medication.schedule.RecurrencePattern recurrencePattern) {

        List<String>            daysOfWeek    = recurrencePattern != null && recurrencePattern.getDaysOfWeek() != null ? recurrencePattern.getDaysOfWeek() : kotlin.collections.CollectionsKt.emptyList();
        // getInterval is unboxed only after the null check, so a null pattern or interval gives 0
        // instead of a NullPointerException.
        int                     interval      = recurrencePattern != null && recurrencePattern.getInterval() != null ? recurrencePattern.getInterval() : 0;
        List<String>            reminderTimes = recurrencePattern != null && recurrencePattern.getReminderTimes() != null ? recurrencePattern.getReminderTimes() : kotlin.collections.CollectionsKt.emptyList();

        // The constructor gets reminder times first, then interval, then days of week, which is
        // not the order they are read above.
        return new app.medication.RecurrencePattern(reminderTimes, interval, daysOfWeek);
    }
}
