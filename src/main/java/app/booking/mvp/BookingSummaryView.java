/*
 * View contract for the booking summary: a filled or empty summary, the chosen date and location
 * results, and the submit-button state and errors from ButtonStateView.
 */
package app.booking.mvp;

import app.appointment.CareCategoryModel;
import app.appointment.ServiceProviderSummary;

public interface BookingSummaryView extends ButtonStateView {
    void showBookingSummary(String practiceName, String gpAppointmentSectionBgColor);

    void showBookingSummaryEmpty();

    void showDateResult(ServiceProviderSummary serviceProviderSummary);

    void showLocationResult(CareCategoryModel careCategoryModel);
}
