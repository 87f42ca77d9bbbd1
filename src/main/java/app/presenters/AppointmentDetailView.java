package app.presenters;

import app.appointment.presenter.AppointmentDetailsView;

/**
 * The details screen of a booked appointment: actions and details are hidden once the appointment
 * has started or its time is over.
 */
public interface AppointmentDetailView extends AppointmentDetailsView {

    void hideActions();

    void hideDetails();
}
