/*
 * View contract that shows a date for a UserAccount and may throw ParseException while doing so.
 */
package app.view.booking;

import app.config.UserAccount;
import app.schedule.dialog.BaseView;

import java.text.ParseException;

public interface ServiceView extends BaseView {
    void showDate(UserAccount userAccount) throws ParseException;
}
