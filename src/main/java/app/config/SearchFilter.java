/*
 * Bundles search and service-permission state: five NavigationState slots, three booleans, and a
 * DynamicServices and StaticServices value, all set once through SearchFilterBuilder and read
 * through getters. Several getters expose the same slot under a permission name, so
 * getNavigationState and getDateFilter, or getAppointmentSettings and getSiteFilter, return one
 * object. isEmpty scans the five slots, and isActive and isEnabled derive from it, so whether any
 * service is available depends only on those slots.
 */
package app.config;

public class SearchFilter {
    private NavigationState siteFilter;
    private NavigationState clinicianFilter;
    private NavigationState typeFilter;
    private NavigationState dateFilter;
    private NavigationState statusFilter;
    private boolean onlineOnly;
    private boolean includeCancelled;
    private boolean availableOnly;
    private DynamicServices timeRange;
    private StaticServices sortOrder;

    /**
     * Leaves every field null or false; only code inside this class can call it.
     */
    private SearchFilter() {
    }

    private SearchFilter(SearchFilterBuilder builder) {
        this.siteFilter = builder.siteFilter;
        this.clinicianFilter = builder.clinicianFilter;
        this.typeFilter = builder.typeFilter;
        this.dateFilter = builder.dateFilter;
        this.statusFilter = builder.statusFilter;
        this.onlineOnly = builder.onlineOnly;
        this.includeCancelled = builder.includeCancelled;
        this.availableOnly = builder.availableOnly;
        this.timeRange = builder.timeRange;
        this.sortOrder = builder.sortOrder;
    }

    public NavigationState getSiteFilter() {
        return this.siteFilter;
    }

    public DynamicServices getTimeRange() {
        return this.timeRange;
    }

    public NavigationState getTypeFilter() {
        return this.typeFilter;
    }

    public NavigationState getStatusFilter() {
        return this.statusFilter;
    }

    public NavigationState getDateFilter() {
        return this.dateFilter;
    }

    public StaticServices getSortOrder() {
        return this.sortOrder;
    }

    public NavigationState getClinicianFilter() {
        return this.clinicianFilter;
    }

    public boolean isIncludeCancelled() {
        return this.includeCancelled;
    }

    public boolean isAvailableOnly() {
        return this.availableOnly;
    }

    public boolean isOnlineOnly() {
        return this.onlineOnly;
    }

    /**
     * The prescribing permission.
     */
    public NavigationState getNavigationState() {
        // Returns dateFilter, the same object as getDateFilter and the one isNominationDisabled
        // tests.
        return this.dateFilter;
    }

    public boolean isNominationDisabled() {
        // True when dateFilter is null or reports itself not enabled, so a filter built without
        // withDateFilter counts as disabled. The null test comes first, so the isEnabled call
        // never runs on null.
        return this.dateFilter == null || !this.dateFilter.isEnabled();
    }

    /**
     * The appointments permission.
     */
    public NavigationState getAppointmentSettings() {
        // Returns siteFilter, the same object as getSiteFilter.
        return this.siteFilter;
    }

    /**
     * True when api/Account/services gave no service access at all.
     */
    public boolean isEmpty() {
        // Checks the five slots and returns false at the first one that is set and not a
        // placeholder. Example: all null gives true; siteFilter a placeholder and typeFilter a
        // real state gives false. The booleans, timeRange and sortOrder never affect the result.
        for (NavigationState state : new NavigationState[]{siteFilter, clinicianFilter, typeFilter, dateFilter, statusFilter}) {
            if (state != null && !state.isPlaceholder()) {
                return false;
            }
        }
        return true;
    }

    /**
     * The account has online services at its practice.
     */
    public boolean isActive() {
        // Negation of isEmpty, so a filter built with no slots set reports false.
        return !isEmpty();
    }

    public boolean isEnabled() {
        // Delegates to isActive, so the two always agree.
        return isActive();
    }

    /**
     * The practice lets a patient ask for a disabled service (canEnableAtPractice).
     */
    public boolean isAccessRequestAllowed() {
        // Reads includeCancelled, the same field as isIncludeCancelled.
        return this.includeCancelled;
    }

    /**
     * Each with-method stores one value and returns this for chaining; unset slots stay null and
     * flags false, and build can be called repeatedly, each time making a new SearchFilter.
     */
    public static final class SearchFilterBuilder {
        private NavigationState siteFilter;
        private NavigationState clinicianFilter;
        private NavigationState typeFilter;
        private NavigationState dateFilter;
        private NavigationState statusFilter;
        private boolean onlineOnly;
        private boolean includeCancelled;
        private boolean availableOnly;
        private DynamicServices timeRange;
        private StaticServices sortOrder;

        public SearchFilter build() {
            return new SearchFilter(this);
        }

        public SearchFilterBuilder withSiteFilter(NavigationState siteFilter) {
            this.siteFilter = siteFilter;
            return this;
        }

        public SearchFilterBuilder withIncludeCancelled(boolean includeCancelled) {
            this.includeCancelled = includeCancelled;
            return this;
        }

        public SearchFilterBuilder withTimeRange(DynamicServices timeRange) {
            this.timeRange = timeRange;
            return this;
        }

        public SearchFilterBuilder withAvailableOnly(boolean availableOnly) {
            this.availableOnly = availableOnly;
            return this;
        }

        public SearchFilterBuilder withOnlineOnly(boolean onlineOnly) {
            this.onlineOnly = onlineOnly;
            return this;
        }

        public SearchFilterBuilder withTypeFilter(NavigationState typeFilter) {
            this.typeFilter = typeFilter;
            return this;
        }

        public SearchFilterBuilder withStatusFilter(NavigationState statusFilter) {
            this.statusFilter = statusFilter;
            return this;
        }

        public SearchFilterBuilder withDateFilter(NavigationState dateFilter) {
            this.dateFilter = dateFilter;
            return this;
        }

        public SearchFilterBuilder withSortOrder(StaticServices sortOrder) {
            this.sortOrder = sortOrder;
            return this;
        }

        public SearchFilterBuilder withClinicianFilter(NavigationState clinicianFilter) {
            this.clinicianFilter = clinicianFilter;
            return this;
        }
    }
}
