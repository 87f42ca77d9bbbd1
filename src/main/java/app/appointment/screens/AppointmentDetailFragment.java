/*
 * Shows one appointment's details as a subclass of a shared details screen, acting as the view for
 * an AppointmentDetailPresenter. The appointment is stored in the fragment arguments by
 * newInstance. onStart hands it back to the presenter to load, and the presenter can then call
 * hideActions or hideDetails to trim the layout.
 */
package app.appointment.screens;

import android.view.View;

import java.text.SimpleDateFormat;

import com.rennevo.appointments.model.Appointment;

import app.presenters.AppointmentDetailPresenter;
import app.presenters.AppointmentDetailView;
import app.appointment.presenter.DetailPresenterBase;

public class AppointmentDetailFragment extends AppointmentDetailsFragment implements AppointmentDetailView {

    AppointmentDetailPresenter presenter;

    SimpleDateFormat timeFormat2;
    SimpleDateFormat dayFormat;

    public static AppointmentDetailFragment newInstance(Appointment appointment) {
        AppointmentDetailFragment fragment = new AppointmentDetailFragment();
        fragment.setArguments(createArguments(appointment));
        return fragment;
    }

    @Override
    protected void bindViews(View view) {
    }

    @Override
    public void bindClickListeners() {
        super.bindClickListeners();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reads back the appointment that newInstance wrote into the arguments. The presenter must
        // be injected before onStart, or this call throws.
        presenter.loadAppointment(getAppointmentArgument());
    }

    @Override
    public void hideActions() {
        binding.vgButtonContainer.setVisibility(View.GONE);
    }

    @Override
    public void hideDetails() {
        setSecondaryActionVisibility(false);
    }

    /**
     * Gives the base class the injected presenter, typed as DetailPresenterBase.
     */
    @Override
    protected DetailPresenterBase getPresenter() {
        return presenter;
    }
}
