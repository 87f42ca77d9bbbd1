/*
 * These are the screen operations for choosing a time: show a page of slots, show one date's time
 * range, report readiness and banner dismissal, and show a message.
 */
package contract;

import app.schedule.dialog.BaseView;
import com.rennevo.appointments.model.AppointmentPage;
import com.rennevo.appointments.model.AppointmentTimeRange;

/**
 * View side of the select-time booking step.
 */
public interface SelectTimeView extends BaseView {

    void showSlots(AppointmentPage appointmentDates);

    void showTimeSlotInfo(String date, AppointmentTimeRange timeRange);

    void onScreenReady();

    void onBannerDismissed();

    void showMessage(String message);
}
