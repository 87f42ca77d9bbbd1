package app.model;

import java.util.Date;

/**
 * A Date paired with how much of it is meaningful. Parts finer than precision should not be shown.
 */
public class PartialDate {

  private Date date;
  private DatePrecision precision;

  public PartialDate(Date date, DatePrecision precision) {
    this.date = date;
    this.precision = precision;
  }

  public Date getDate() {
    return date;
  }

  public DatePrecision getPrecision() {
    return precision;
  }

  public enum DatePrecision {
    UNKNOWN,    // Missing day, month, year
    YEAR,       // Contains only year
    YEAR_MONTH, // Contains year and month
    YEAR_MONTH_DAY, // Contains year, month and day
    /**
     * Contains year, month, day and time.
     */
    YEAR_MONTH_DAY_TIME
  }
}
