/*
 * View contract for choosing a date: the picker, slot options per day, and a date error.
 */
package app.booking.mvp;

import app.appointment.DailySlots;
import app.schedule.dialog.BaseView;

public interface DateSelectionView extends BaseView {
    void showDateError();

    void showDateOptions(DailySlots dailySlots);

    void showDatePicker();
}
