package app.arrival;

import com.rennevo.appointments.model.Appointment;

/**
 * Bus event that hands the video appointment section the appointment to show.
 */
public class AppointmentHolder {

    private final Appointment appointment;

    public AppointmentHolder(Appointment appointment) {
        this.appointment = appointment;
    }

    public Appointment getAppointment() {
        return appointment;
    }
}
