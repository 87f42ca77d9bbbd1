/*
 * Reuses the appointment details screen for editing. The factory builds the base fragment's
 * arguments, bindViews hides the secondary action, and binding is left entirely to the base class.
 */
package app.appointment.screens;

import android.os.Bundle;
import android.view.View;

import com.rennevo.appointments.model.Appointment;

import app.appointment.presenter.DetailPresenterBase;

public class AppointmentEditFragment extends AppointmentDetailsFragment {

    DetailPresenterBase presenter;

    public static AppointmentEditFragment newInstance(Appointment appointment) {
        AppointmentEditFragment fragment = new AppointmentEditFragment();
        Bundle args = createArguments(appointment);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void bindViews(View view) {
        setSecondaryActionVisibility(false);
    }

    @Override
    public void bindAppointment(Appointment appointment) {
        super.bindAppointment(appointment);
    }

    /**
     * Hands the injected presenter, as it was set, to the base class.
     */
    @Override
    protected DetailPresenterBase getPresenter() {
        return presenter;
    }
}
