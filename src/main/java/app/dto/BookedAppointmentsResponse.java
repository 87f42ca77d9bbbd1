package app.dto;

import java.util.List;

/**
 * The body of api/v3/Appointment: the patient's booked appointments with the account's SMS and
 * notification preferences.
 */
public class BookedAppointmentsResponse {

    private boolean smsOptIn;
    private boolean notificationsEnabled;
    private List<BookedAppointment> appointments;

    public boolean isSmsOptIn() {
        return smsOptIn;
    }

    public boolean isNotificationsEnabled() {
        return notificationsEnabled;
    }

    /**
     * The same flags under the getter names Kotlin reads as properties (smsOptIn,
     * notificationsEnabled).
     */
    public boolean getSmsOptIn() {
        return smsOptIn;
    }

    public boolean getNotificationsEnabled() {
        return notificationsEnabled;
    }

    public List<BookedAppointment> getAppointments() {
        return appointments;
    }
}
