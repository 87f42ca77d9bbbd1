/*
 * Abstract date-filtered presenter for Appointment items on a DetailView; subclasses handle
 * selecting an appointment.
 */
package app.presenter5;

import app.booking3.Appointment;
import app.study.presenter.DateFilteredPresenter;

public abstract class DetailPresenter extends DateFilteredPresenter<Appointment, DetailView> {

    public abstract void select(Appointment value);
}
