package data.store;

import app.medication.AlarmReminder;

import io.reactivex.rxjava3.core.z_2;

import java.util.List;

public interface ReminderStore extends DateFormatComponent {

    /**
     * refresh hands back the list directly, while getReminderList wraps it in z_2.
     */
    List<AlarmReminder> refresh ();

    void setReminders (List<AlarmReminder> reminders);

    z_2<List<AlarmReminder>> getReminderList ();

}
