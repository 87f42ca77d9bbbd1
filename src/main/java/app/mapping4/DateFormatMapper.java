/*
 * Formats a PartialDate with a pattern that matches its precision: year only, abbreviated month
 * and year, or day, month and year. Time precision is shown without the time.
 */
package app.mapping4;

import app.mapper3.Mapper;
import app.model.PartialDate;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateFormatMapper extends Mapper<PartialDate, String>
{
    @Override
    public String map2(PartialDate from)
	{
        // Stays null for a null input, a null date, or a precision that none of the cases handle.
        String result = null;

        if (from != null && from.getDate() != null) {

            DateFormat dateFormat = null;
            switch (from.getPrecision()) {
                case YEAR:
                    // Locale.UK keeps month names in English whatever the device locale is.
                    dateFormat = new SimpleDateFormat("yyyy", Locale.UK);
                    break;

                case YEAR_MONTH:
                    dateFormat = new SimpleDateFormat("MMM yyyy", Locale.UK);
                    break;

                case YEAR_MONTH_DAY:
                case YEAR_MONTH_DAY_TIME:
                    dateFormat = new SimpleDateFormat("d MMM yyyy", Locale.UK);
                    break;
            }

            if (dateFormat != null) {
                result = dateFormat.format(from.getDate());
            }
        }

        return result;
    }

	@Override
    public PartialDate reverse(String to) {
		return null;
	}
}
