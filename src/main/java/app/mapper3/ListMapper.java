/*
 * Converts a RemindersResponse into a MedicationReminderList. It walks from the response to its
 * reminders container and then to the item list, and builds one MedicationReminder per item, with
 * the drug converted by PersonNameMapper. A missing level at any point yields an empty list rather
 * than null, and reverse throws IllegalStateException.
 */
package app.mapper3;

import app.medication.MedicationReminder;
import app.medication.MedicationReminderList;
import app.medication.schedule.ReminderItem;
import app.medication.schedule.RemindersList;
import app.medication.schedule.RemindersResponse;
import java.util.ArrayList;
import java.util.List;

/**
 * ListMapper maps a RemindersResponse to a MedicationReminderList.
 * It uses PersonNameMapper to map the drug of each reminder.
 */
public final class ListMapper extends Mapper<RemindersResponse, MedicationReminderList> {
    /**
     * A null item list gives an empty ArrayList. Missing reminder ids and statuses become "", and
     * the fourth constructor flag is always false. A null element inside the list would fail on
     * getReminderId.
     */
    private List<MedicationReminder> mapEntries(List<ReminderItem> items) {
        PersonNameMapper drugMapper = new PersonNameMapper();
        List<MedicationReminder> result = new ArrayList<>();
        if (items != null) {
            for (ReminderItem item : items) {
                result.add(new MedicationReminder(
                        item.getReminderId() != null ? item.getReminderId() : "",
                        drugMapper.map(item.getDrug()),
                        item.getStatus() != null ? item.getStatus() : "",
                        false
                ));
            }
        }
        return result;
    }

    @Override
    public MedicationReminderList map(RemindersResponse source) {
        RemindersList reminders;
        List<ReminderItem> items;
        // The assignment inside the condition reads getReminders only once. When the source or its
        // reminders are null, items stays null and mapEntries returns an empty list; the same
        // happens when getItems itself returns null.
        if (source != null && (reminders = source.getReminders()) != null) {
            items = reminders.getItems();
        } else {
            items = null;
        }
        List<MedicationReminder> medicationReminders = mapEntries(items);
        return new MedicationReminderList(medicationReminders);
    }

    @Override
    public RemindersResponse reverse(MedicationReminderList target) {
        throw new IllegalStateException("not implemented");
    }
}
