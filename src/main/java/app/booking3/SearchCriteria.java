/*
 * Collects search settings into an object that can only be made through the nested builder: the
 * builder gathers each value in its own field, and build hands itself to the private constructor,
 * which copies them into a new SearchCriteria. The type parameter ties the stored chart data to
 * the MPAndroidChart data set type T, so the getter returns data of the same type the builder
 * received. Lists, maps and chart data are kept as the references given, not copied.
 */
package app.booking3;

import app.model.Chart;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class SearchCriteria<T extends com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet<? extends com.github.mikephil.charting.data.Entry>> {

    private Chart.ChartType order;

    private List<Treatment> services;

    private com.github.mikephil.charting.data.BarLineScatterCandleBubbleData<T> filter;


    /**
     * Stays 0 when setLimit is never called; no range is checked.
     */
    private int limit;

    private boolean available;

    /**
     * Maps Float keys to Date values; HashMap accepts a null key and null values, and a lookup
     * finds an entry only when its Float key is equal.
     */
    private HashMap<Float, Date> dateByValue;

    private SearchCriteria(SearchCriteriaBuilder<T> builder) {

        order = builder.order;
        services = builder.services;
        filter = builder.filter;
        available = builder.available;
        dateByValue = builder.dateByValue;
        limit = builder.limit;
    }

    public com.github.mikephil.charting.data.BarLineScatterCandleBubbleData<T> getFilter() {
        return filter;
    }

    public Chart.ChartType getOrder() {
        return order;
    }

    public List<Treatment> getServices() {
        return services;
    }

    public HashMap<Float, Date> getDateByValue() {
        return dateByValue;
    }

    public int getLimit() {
        return limit;
    }

    public boolean isAvailable() {
        return available;
    }

    public static final class SearchCriteriaBuilder<T extends com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet<? extends com.github.mikephil.charting.data.Entry>> {

        private Chart.ChartType order;

        private List<Treatment> services;

        private boolean available;

        private HashMap<Float, Date> dateByValue;

        private com.github.mikephil.charting.data.BarLineScatterCandleBubbleData<T> filter;

        private int limit;

        /**
         * A new builder starts with every reference null, limit 0 and available false; build may
         * be called with any of them unset.
         */
        public SearchCriteriaBuilder() {
        }

        public SearchCriteria<T> build() {
            return new SearchCriteria<>(this);
        }

        public SearchCriteriaBuilder<T> setFilter(com.github.mikephil.charting.data.BarLineScatterCandleBubbleData<T> filter) {
            this.filter = filter;
            return this;
        }

        public SearchCriteriaBuilder<T> setOrder(Chart.ChartType orderBy) {
            order = orderBy;
            return this;
        }

        public SearchCriteriaBuilder<T> setServices(List<Treatment> services) {
            this.services = services;
            return this;
        }

        public SearchCriteriaBuilder<T> setLimit(int limit) {
            this.limit = limit;
            return this;
        }


        public SearchCriteriaBuilder<T> setAvailable(boolean available) {
            this.available = available;
            return this;
        }


        public SearchCriteriaBuilder<T> setDateByValue(HashMap<Float, Date> dateByValue) {
            this.dateByValue = dateByValue;
            return this;
        }


    }
}
