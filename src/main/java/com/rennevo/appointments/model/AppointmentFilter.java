/*
 * Holds an immutable snapshot of the slot search filters, assembled through its Builder. The
 * constructor copies the builder's four references, so later setter calls on the same builder do
 * not change a filter already built.
 */
package com.rennevo.appointments.model;

/**
 * The filters currently applied to the slot search: the selected clinician, gender and language
 * options, and which of them the search narrows by (filterType).
 */
public class AppointmentFilter {

    public enum FilterType {
        ALL_CLINICIANS,
        CLINICIAN,
        GENDER,
        LANGUAGE,
        GENDER_AND_LANGUAGE
    }

    /**
     * Any of these may be null: the getters return whatever the builder held, and no check ties
     * the options to filterType.
     */
    private final AppointmentResource clinician;
    private final AppointmentResource gender;
    private final AppointmentResource language;
    private final FilterType filterType;

    private AppointmentFilter(Builder builder) {
        this.clinician = builder.clinician;
        this.gender = builder.gender;
        this.language = builder.language;
        this.filterType = builder.filterType;
    }

    public AppointmentResource getClinician() {
        return clinician;
    }

    public AppointmentResource getGender() {
        return gender;
    }

    public AppointmentResource getLanguage() {
        return language;
    }

    public FilterType getFilterType() {
        return filterType;
    }

    /**
     * Unset fields stay null, filterType included; every setter returns the builder so calls can
     * be chained.
     */
    public static class Builder {
        private AppointmentResource clinician;
        private AppointmentResource gender;
        private AppointmentResource language;
        private FilterType filterType;

        public Builder setClinician(AppointmentResource clinician) {
            this.clinician = clinician;
            return this;
        }

        public Builder setGender(AppointmentResource gender) {
            this.gender = gender;
            return this;
        }

        public Builder setLanguage(AppointmentResource language) {
            this.language = language;
            return this;
        }

        public Builder setFilterType(FilterType filterType) {
            this.filterType = filterType;
            return this;
        }

        /**
         * May be called more than once; each call gives a new filter from the builder's current
         * values.
         */
        public AppointmentFilter build() {
            return new AppointmentFilter(this);
        }
    }
}
