package app.appointment;

import app.presenter2.ErrorHandlingPresenter;
import com.rennevo.appointments.model.AppointmentGroup;
import com.rennevo.appointments.model.AppointmentTimeRange;

import contract.SelectTimeView;

/**
 * Presenter contract of the select-time booking step: loads the free slots, selects one, and
 * clears the selection or the filters.
 */
public abstract class SelectTimePresenter extends ErrorHandlingPresenter<SelectTimeView> {

    public abstract void loadData();

    public abstract void selectAppointment(AppointmentGroup day, AppointmentTimeRange session);

    public abstract void clearSelection();

    public abstract void clearFilters();
}
