/*
 * Converts a schedule-package MedicationReminder into the medication-package one, using empty
 * strings for a missing name or id and handing details to ReminderDetailsMapper and the recurrence
 * to ObservationMapper2. Reverse mapping throws IllegalStateException.
 */
package app.mapper3;

public final class MedicationScheduleMapper extends Mapper<app.medication.schedule.MedicationReminder, app.medication.MedicationReminder>
{

    @Override
    public app.medication.MedicationReminder map(app.medication.schedule.MedicationReminder reminder)
    {
        // New sub-mappers are created on every call; null details or pattern are still passed on,
        // so those mappers choose the defaults.
        final ReminderDetailsMapper detailsMapper = new ReminderDetailsMapper();
        final ObservationMapper2 recurrenceMapper = new ObservationMapper2();

        return new app.medication.MedicationReminder(reminder != null && reminder.getName() != null ? reminder.getName() : "",
                                                     reminder != null && reminder.getId() != null ? reminder.getId() : "",
                                                     detailsMapper.map(reminder != null ? reminder.getDetails() : null),
                                                     recurrenceMapper.map(reminder != null ? reminder.getRecurrencePattern() : null),
                                                     false);
    }

    @Override
    public app.medication.schedule.MedicationReminder reverseMap(app.medication.MedicationReminder reminder)
    {
        throw new IllegalStateException("not implemented");
    }
}
