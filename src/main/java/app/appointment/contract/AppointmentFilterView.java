package app.appointment.contract;

import app.schedule.dialog.BaseView;
import com.rennevo.appointments.model.AppointmentResource;

import java.util.List;

/**
 * View side of the appointment filter step: clinicians in the spinner, genders and languages as
 * chips.
 */
public interface AppointmentFilterView extends BaseView {

    void showPractices(List<AppointmentResource> items);

    void showTypeFilters(List<AppointmentResource> items);

    void showTimeFilters(List<AppointmentResource> items);

    void hideTypeFilter();

    void hideTimeFilter();

    void onFilterItemSelected(AppointmentResource appointmentResource);

    void onFilterApplied();
}
