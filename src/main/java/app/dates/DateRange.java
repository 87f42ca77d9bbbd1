/*
 * Describes a date period with a main start and end plus a comparison start and end. All four are
 * matched by calendar day in the default zone through DateUtils2.isSameDay. isOpenRange treats a
 * period as open when both main dates are null, or when its main range and comparison range fall
 * on different days. Equality compares the dates by day, and hashing uses only the main start and
 * end days.
 */
package app.dates;

import java.util.Calendar;
import java.util.Date;

public final class DateRange {

    /**
     * The argument must not be null. With all four dates null, isSameDayRange is also true, so the
     * first clause is what makes that case open. A period whose main and comparison ranges fall on
     * the same days returns false.
     */
    public static boolean isOpenRange (DatePeriod datePeriod) {
        return (datePeriod.startDate == null && datePeriod.endDate == null) || !datePeriod.isSameDayRange();
    }

    public static class DatePeriod {
        private Date startDate;
        private Date endDate;
        private Date compareStartDate;
        private Date compareEndDate;

        public DatePeriod(Date startDate, Date endDate, Date compareStartDate, Date compareEndDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            this.compareStartDate = compareStartDate;
            this.compareEndDate = compareEndDate;
        }

        boolean isSameDayRange () {
            // All four null counts as matching ranges. Any mix of null and non-null counts as
            // different, because isSameDay needs two dates.
            if (startDate == null && endDate == null && compareEndDate == null && compareStartDate == null) {
                return true;
            }
            if (startDate == null || compareStartDate == null || endDate == null || compareEndDate == null) {
                return false;
            }
            boolean isSameDateRange = DateUtils2.isSameDay(startDate, compareStartDate)
                    && DateUtils2.isSameDay(endDate, compareEndDate);
            return isSameDateRange;
        }

        @Override
        public boolean equals (Object target) {
            if (this == target) return true;
            if (!(target instanceof DatePeriod)) return false;
            DatePeriod obj = (DatePeriod) target;

            if (startDate == null && endDate == null && obj.endDate == null && obj.startDate == null && obj.compareEndDate == null && obj.compareStartDate == null) {
                return true;
            }
            // Past the all-null case, a single null among the eight dates makes two separate
            // instances unequal, even if every other day matches.
            if (startDate == null || endDate == null || obj.endDate == null || obj.startDate == null || compareStartDate == null || compareEndDate == null || obj.compareEndDate == null || obj.compareStartDate == null) {
                return false;
            }
            boolean isSameStartDate = DateUtils2.isSameDay(startDate, obj.startDate);
            boolean isSameEndDate = DateUtils2.isSameDay(endDate, obj.endDate);
            boolean isSameCompareStartDate = DateUtils2.isSameDay(compareStartDate, obj.compareStartDate);
            boolean isCompareEndDate = DateUtils2.isSameDay(compareEndDate, obj.compareEndDate);
            return isSameStartDate && isSameEndDate && isSameCompareStartDate && isCompareEndDate;
        }

        @Override
        public int hashCode() {
            // Only start and end feed the hash. Periods that compare equal by day share their
            // start and end days, so they get the same value.
            int result = dayHash(startDate);
            result = 31 * result + dayHash(endDate);
            return result;
        }

        private static int dayHash(Date date) {
            if (date == null) return 0;
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            // Day of year is at most 366, which is below the multiplier 400, so distinct days in
            // one era never collide. Day 366 of year Y gives 400(Y+31)+366, still under
            // 400(Y+32)+1 for the next year's first day. Time of day is ignored.
            return (cal.get(Calendar.ERA) * 31 + cal.get(Calendar.YEAR)) * 400 + cal.get(Calendar.DAY_OF_YEAR);
        }

        public Date getStartDate() {
            return startDate;
        }

        public Date getEndDate() {
            return endDate;
        }
    }
}
