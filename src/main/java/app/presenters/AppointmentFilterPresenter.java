package app.presenters;

import app.appointment.contract.AppointmentFilterView;
import app.presenter2.ErrorHandlingPresenter;
import com.rennevo.appointments.model.AppointmentResource;

/**
 * Presenter contract of the appointment filter step: loads the filter options, narrows them when
 * one is picked, and saves the chosen clinician, gender and language.
 */
public abstract class AppointmentFilterPresenter extends ErrorHandlingPresenter<AppointmentFilterView> {

    public abstract void loadFilters();

    public abstract void selectFilter(AppointmentResource appointmentResource);

    public abstract void saveSelections(AppointmentResource appointmentType, AppointmentResource locationType,
                                        AppointmentResource date);
}
