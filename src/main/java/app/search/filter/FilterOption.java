/*
 * Immutable filter entry built through its Builder. The builder collects the count, title,
 * subtitle, index array, severity type, access-state value and selection flag, and build passes
 * them into final fields. equals and hashCode depend only on the selection flag plus either
 * filterValue or count, so options with different titles or indices can compare equal.
 */
package app.search.filter;

import app.model2.AccessStatus;

public class FilterOption {

    private final int count;
    private final String title;
    private final String subtitle;
    /**
     * Stored and returned as given, so the builder's caller, this option and every getIndices
     * caller share one array.
     */
    private final int[] indices;
    private final AccessStatus.Severity filterType;
    private final AccessStatus.AccessState filterValue;
    private final boolean selected;

    /**
     * Copies the builder's current values; anything never set keeps its Java default of 0, null or
     * false.
     */
    public FilterOption(Builder builder) {
        this.count = builder.count;
        this.title = builder.title;
        this.subtitle = builder.subtitle;
        this.indices = builder.indices;
        this.filterType = builder.filterType;
        this.filterValue = builder.filterValue;
        this.selected = builder.selected;
    }

    /**
     * Equality requires both options to share the same selected flag. A selected option compares by
     * filterValue and an unselected one by count. For example, two unselected options with count 3
     * are equal whatever their titles.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FilterOption that = (FilterOption) o;
        // filterValue is compared with ==, by reference.
        return selected == that.selected
                && (selected ? (filterValue == that.filterValue) : (count == that.count));
    }

    public AccessStatus.Severity getFilterType() {
        return filterType;
    }

    public int[] getIndices() {
        return indices;
    }

    public AccessStatus.AccessState getFilterValue() {
        return filterValue;
    }

    public int getCount() {
        return count;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Mirrors equals: a selected option hashes its filterValue, which must then be non-null, and
     * an unselected one hashes its count; unselected with count 4 gives 124.
     */
    @Override
    public int hashCode() {
        return (selected ? filterValue.hashCode() : count) * 31;
    }

    /**
     * Setters return the builder for chaining; build can be called repeatedly, each call producing
     * a new option from the values set so far.
     */
    public static class Builder {
        private int count;
        private String title;
        private String subtitle;
        private int[] indices;
        private AccessStatus.Severity filterType;
        private AccessStatus.AccessState filterValue;
        private boolean selected;

        public FilterOption build() {
            return new FilterOption(this);
        }

        public Builder setFilterType(AccessStatus.Severity filterType) {
            this.filterType = filterType;
            return this;
        }

        public Builder setIndices(int[] indices) {
            this.indices = indices;
            return this;
        }

        public Builder setFilterValue(AccessStatus.AccessState state) {
            this.filterValue = state;
            return this;
        }

        public Builder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public Builder setCount(int count) {
            this.count = count;
            return this;
        }

        public Builder setSelected(boolean selected) {
            this.selected = selected;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }
    }
}
