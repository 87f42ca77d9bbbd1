package data.store.impl;

import app.medication.AlarmReminder;
import app.reminder.data.RecordStore;
import data.store.ReminderStore;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

/**
 * The scheduled reminder alarms, kept in the database's LorbeRix table.
 */
public class ReminderStoreImpl implements ReminderStore {

    private final RecordStore dao;

    public ReminderStoreImpl(RecordStore dao) {
        this.dao = dao;
    }

    @Override
    public List<AlarmReminder> refresh() {
        return dao.getAll();
    }

    /**
     * Replaces the stored alarms with the given ones; an empty list leaves none.
     */
    @Override
    public void setReminders(List<AlarmReminder> reminders) {
        dao.clear();
        dao.insertAll(reminders);
    }

    @Override
    public Single<List<AlarmReminder>> getReminderList() {
        return dao.observeAll();
    }

    @Override
    public void clear() {
        dao.clear();
    }
}
