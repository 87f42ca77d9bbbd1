/*
 * Converts between Date and String with one SimpleDateFormat pattern that is fixed when the mapper
 * is built. map, format and map2 all format through that same formatter and return null for a null
 * date. reverse parses the string the other way, returns null for an empty string, and turns a
 * parse failure into an unchecked exception.
 */
package com.rennevo.base.mapper;

import app.mapper3.Mapper;
import app.articles.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateStringMapper extends Mapper<Date, String> {

    /**
     * Each constant wraps a SimpleDateFormat pattern. The pattern string decides the order and
     * shape of the fields, not the constant's name: YEAR_MONTH_DAY, for example, gives day, short
     * month, then year.
     */
    public enum DatePattern {
        DAY_MONTH_YEAR_TIME("dd MMM yyyy HH:mm"),
        DAY_MONTH_YEAR_COMMA_TIME("dd MMM yyyy, HH:mm"),
        DAY_MONTH_COMMA_YEAR("d MMM, yyyy"),
        MONTH_DAY_YEAR_COMMA_TIME("MMM dd yyyy, HH:mm"),
        YEAR_MONTH_DAY_TIME("d MMM, yyyy HH:mm"),
        YEAR_MONTH_DAY("d MMM yyyy"),
        SHORT_YEAR_MONTH_DAY("d MMM yy"),
        NUMERIC_DATE("dd.MM.yyyy"),
        TIME("HH:mm"),
        RFC_1123_DATE_TIME("EEE, dd MMM yyyy HH:mm"),
        SLASH_SEPARATOR_YEAR("dd/MM/yyyy"),
        PATIENT_CARE_SUMMARY_DATE("EEEE, dd MMMM"),
        DAY_FULL_MONTH_YEAR("dd MMMM yyyy");

        private final String format;

        DatePattern(String format) {
            this.format = format;
        }
    }

    private SimpleDateFormat formatter;

    public DateStringMapper(DatePattern datePattern) {
        // Locale.UK makes the MMM, MMMM and EEE/EEEE fields use English month and weekday names
        // whatever the device locale is.
        formatter = new SimpleDateFormat(datePattern.format, Locale.UK);
    }

    @Override
    public Date reverse(String dateString) {
        // An empty string maps to null rather than reaching parse.
        if (StringUtils.isEmpty(dateString)) {
            return null;
        }
        try {
            return formatter.parse(dateString);
        } catch (ParseException e) {
            // The message includes the input text, and the ParseException is not attached as the
            // cause.
            throw new RuntimeException("Failed to mapInverse to date due to unknown pattern:" + dateString);
        }
    }

    @Override
    public String map(Date date) {
        return map2(date);
    }

    /**
     * The same as map, under the name the slot mappers call.
     */
    public String format(Date date) {
        return map2(date);
    }

    /**
     * Holds the shared formatting logic for map and format.
     */
    public String map2(Date date) {
        if (date != null) {
            return formatter.format(date);
        } else {
            return null;
        }
    }
}
