/*
 * Formats dates for display using formats supplied by the caller.
 */
package app.booking2;

import android.content.Context;

import java.text.DateFormat;
import java.util.Date;

import uk.co.patient.rennevo.R;

public final class DateTextFormatter {

  /**
   * Without a selected clinician date, only the start day is shown. Otherwise the resource string
   * is filled with the formatted start day and the selected time, in that order.
   */
  public static String formatSelectedClinicianDate(Context context, DateFormat weekDayAndDate, DateFormat timeOnly, Date startDate, Date selectedClinicianDate) {
    if (selectedClinicianDate == null) {
      return weekDayAndDate.format(startDate);
    }
    final String stringFormat = context.getString(R.string.text_selected_clinician_date);
    String dayAndDate = weekDayAndDate.format(startDate);
    String time = timeOnly.format(selectedClinicianDate);
    return String.format(stringFormat, dayAndDate, time);
  }

  public static String formatDate(Context context, DateFormat dayOfWeek, Date date) {
    return dayOfWeek.format(date);
  }
}
