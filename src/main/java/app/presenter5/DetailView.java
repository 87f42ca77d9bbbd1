/*
 * Date-filtered Appointment view that can show one appointment's detail with a message, or hide
 * it.
 */
package app.presenter5;

import app.booking3.Appointment;
import app.study.presenter.DateFilteredView;

public interface DetailView extends DateFilteredView<Appointment> {
    void showDetail(Appointment upcomingView, String message);

    void hideDetail();
}
