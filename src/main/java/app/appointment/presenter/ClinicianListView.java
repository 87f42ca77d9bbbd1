package app.appointment.presenter;

import app.schedule.dialog.BaseView;
import com.rennevo.appointments.model.AppointmentFilter;
import com.rennevo.appointments.model.AppointmentGroup;

import java.util.List;

/**
 * One date's page of the select-time step: the clinicians with their free slots that day.
 */
public interface ClinicianListView extends BaseView {

    void showClinicians(List<AppointmentGroup> clinicians);

    void showClinician(AppointmentFilter item);

    void showEmpty();

    void hideEmpty();
}
