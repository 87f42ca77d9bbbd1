/*
 * Done screen for video appointments: isVideoAppointment returns true, which gives the date view
 * its VIDEO style, and newInstance packs the arguments with the keys that AppointmentDoneFragment
 * reads.
 */
package app.appointment.screens;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.rennevo.appointments.model.Appointment;

public class VideoDoneFragment extends AppointmentDoneFragment {

    @Override
    protected boolean isVideoAppointment() {
        return true;
    }

    public static Fragment newInstance(Appointment appointment, DoneArguments args) {
        Fragment fragment = new VideoDoneFragment();
        Bundle extras = createArguments(appointment, args);

        fragment.setArguments(extras);

        return fragment;
    }




}
