/*
 * Carries a page size, a page number, a payment availability and a HomeSection sort value, set
 * through PaymentSummaryBuilder and read back unchanged. The builder has Java's implicit public
 * constructor and PaymentSummary has no builder() method, so callers write new
 * PaymentSummary.PaymentSummaryBuilder().
 */
package app.contact;

import app.config.HomeSection;

public class PaymentSummary {

    private int pageSize;

    private int pageNumber;

    private PaymentAvailability availability;

    private HomeSection sort;

    /**
     * Unset builder ints arrive as 0, and an unset availability or sort arrives as null. Nothing
     * here checks ranges.
     */
    private PaymentSummary(PaymentSummaryBuilder builder) {
        this.pageSize = builder.pageSize;
        this.pageNumber = builder.pageNumber;
        this.availability = builder.availability;
        this.sort = builder.sort;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public int getPageSize() {
        return pageSize;
    }

    public HomeSection getSort() {
        return sort;
    }

    public PaymentAvailability getAvailability() {
        return availability;
    }

    public static final class PaymentSummaryBuilder {

        private int pageSize;

        private int pageNumber;

        private PaymentAvailability availability;

        private HomeSection sort;

        public PaymentSummaryBuilder setPageSize(int pageSize) {
            this.pageSize = pageSize;
            return this;
        }

        public PaymentSummaryBuilder setPageNumber(int pageNumber) {
            this.pageNumber = pageNumber;
            return this;
        }

        public PaymentSummaryBuilder setAvailability(PaymentAvailability availability) {
            this.availability = availability;
            return this;
        }

        public PaymentSummaryBuilder setSort(HomeSection sort) {
            this.sort = sort;
            return this;
        }

        /**
         * Copies the builder's current values, so later builder changes do not affect summaries
         * already built.
         */
        public PaymentSummary build() {
            return new PaymentSummary(this);
        }
    }
}
