package data.store;

import app.medication.AlarmReminder;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

public interface ReminderStore extends DateFormatComponent {

    /**
     * refresh hands back the list directly, while getReminderList wraps it in Single.
     */
    List<AlarmReminder> refresh ();

    void setReminders (List<AlarmReminder> reminders);

    Single<List<AlarmReminder>> getReminderList ();

}
