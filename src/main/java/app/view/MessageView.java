/*
 * View contract for a message screen: loading, empty-state and retry calls, text setters, two
 * button flags, a details call and showing AppointmentFlowArgs. Error display comes from BaseView.
 */
package app.view;

import app.appointment.AppointmentFlowArgs;

import app.schedule.dialog.BaseView;

public interface MessageView extends BaseView {

    void showLoading();

    void hideLoading();

    void showTitle(String title);

    void showSubtitle(String title);

    void showDate(String date);

    void showWarning(String warning);

    void showEmptyState();

    void hideEmptyState();

    void showRetry();

    void clearMessages();

    void setButtonsEnabled(boolean homeEnabled, boolean favoriteEnabled);

    void showDetails(String details, String endCategory, boolean isHome, boolean isFav);

    void showAppointments(AppointmentFlowArgs flow);
}
