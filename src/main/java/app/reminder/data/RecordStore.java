/*
 * Contract for clearing, listing, bulk-inserting and reactively reading AlarmReminder records in
 * one store.
 */
package app.reminder.data;

import app.medication.AlarmReminder;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

public interface RecordStore {
    void clear();

    List<AlarmReminder> getAll();

    void insertAll(List<AlarmReminder> reminders);

    Single<List<AlarmReminder>> observeAll();
}
