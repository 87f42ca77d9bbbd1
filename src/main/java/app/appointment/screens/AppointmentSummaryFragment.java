/*
 * A done-screen variant: its factory sets the appointment and done arguments through the inherited
 * createArguments, and isVideoAppointment always reports false, whatever the appointment's type.
 */
package app.appointment.screens;

import androidx.fragment.app.Fragment;

import com.rennevo.appointments.model.Appointment;

public class AppointmentSummaryFragment extends AppointmentDoneFragment {

    public static Fragment createFragment(final Appointment appointment, final DoneArguments arguments) {
        Fragment fragment = new AppointmentSummaryFragment();
        fragment.setArguments(createArguments(appointment, arguments));
        return fragment;
    }

    @Override
    protected boolean isVideoAppointment() {
        return false;
    }
}
