/*
 * Groups filter options into three categories, clinician, gender and language, and picks the
 * default option of each list. Filter2 is a filter option built through FilterBuilder and compared
 * by category and value only. The three static constants are ready-made "all" options that are
 * default-selected, exclusive and visible. Each getDefault method delegates to findDefault on the
 * matching list.
 */
package app.model7;

import java.util.List;

public class FilterSet {
    /**
     * A single shared instance; because Filter2 has setDefaultSelection, changing this flag on it
     * affects every list that holds it. It has no label, so getLabel returns null.
     */
    public static final Filter2 allClinicians = new Filter2.FilterBuilder().withCategory(FilterCategory.CLINICIAN).withValue("ALL_CLINICIANS").withDefaultSelection(true).withExclusive(true).withVisible(true).build();
    public static final Filter2 allGenders = new Filter2.FilterBuilder().withCategory(FilterCategory.GENDER).withValue("ALL_GENDERS").withDefaultSelection(true).withExclusive(true).withVisible(true).build();
    public static final Filter2 allLanguages = new Filter2.FilterBuilder().withCategory(FilterCategory.LANGUAGE).withValue("ALL_LANGUAGES").withDefaultSelection(true).withExclusive(true).withVisible(true).build();
    private List<Filter2> clinicianFilters;
    private List<Filter2> genderFilters;
    private List<Filter2> languageFilters;

    public FilterSet(List<Filter2> clinicianFilters, List<Filter2> genderFilters, List<Filter2> languageFilters) {
        this.clinicianFilters = clinicianFilters;
        this.genderFilters = genderFilters;
        this.languageFilters = languageFilters;
    }

    /**
     * Returns the first filter with defaultSelection set, in list order, so when two are marked
     * only the earlier one is found. Returns null for an empty list or when none is marked. The
     * list must not be null.
     */
    private Filter2 findDefault(List<Filter2> filters) {
        for (Filter2 filter: filters) {
            if (filter.isDefaultSelection()) {
                return filter;
            }
        }
        return null;
    }

    public Filter2 getDefaultClinicianFilter() {
        return findDefault(clinicianFilters);
    }
    public Filter2 getDefaultGenderFilter() {
        return findDefault(genderFilters);
    }
    public Filter2 getDefaultLanguageFilter() {
        return findDefault(languageFilters);
    }

    public static class Filter2 {
        private FilterCategory category;
        private String value;
        private String label;
        private boolean defaultSelection;
        private boolean exclusive;
        private boolean visible;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Filter2)) return false;
            Filter2 filter2 = (Filter2) o;
            // Category is an enum, so comparing references is enough. Label and the three flags
            // play no part, so allGenders equals any gender filter built with value "ALL_GENDERS".
            if (category != filter2.category) return false;
            return value.equals(filter2.value);

        }

        @Override
        public int hashCode() {
            // Combines category and value with the usual 31 multiplier to match equals; a null
            // category or value throws here.
            int result = category.hashCode();
            result = 31 * result + value.hashCode();
            return result;
        }

        private Filter2(FilterBuilder builder) {
            this.category = builder.category;
            this.value = builder.value;
            this.label = builder.label;
            this.defaultSelection = builder.defaultSelection;
            this.exclusive = builder.exclusive;
            this.visible = builder.visible;
        }

        public String getLabel() {
            return label;
        }

        public FilterCategory getCategory() {
            return category;
        }

        public String getValue() {
            return value;
        }

        public boolean isExclusive() {
            return exclusive;
        }

        public boolean isVisible() {
            return visible;
        }

        public boolean isDefaultSelection() {
            return defaultSelection;
        }

        /**
         * The only mutator; since equals and hashCode ignore this flag, changing it does not
         * disturb a filter already held in a hash set.
         */
        public void setDefaultSelection(boolean defaultSelection) {
            this.defaultSelection = defaultSelection;
        }


        /**
         * Stores each argument and returns this builder for chaining. An option left unset stays
         * null or false, and nothing checks that category and value were given, even though equals
         * and hashCode need both.
         */
        public final static class FilterBuilder {

            public Filter2 build() {
                return new Filter2(this);
            }

            private FilterCategory category;
            private String value;
            private String label;
            private boolean defaultSelection;
            private boolean exclusive;
            private boolean visible;

            public FilterBuilder withLabel(String label) {
                this.label = label;
                return this;
            }

            public FilterBuilder withValue(String value) {
                this.value = value;
                return this;
            }

            public FilterBuilder withExclusive(boolean exclusive) {
                this.exclusive = exclusive;
                return this;
            }

            public FilterBuilder withVisible(boolean visible) {
                this.visible = visible;
                return this;
            }

            public FilterBuilder withDefaultSelection(boolean defaultSelection) {
                this.defaultSelection = defaultSelection;
                return this;
            }

            public FilterBuilder withCategory(FilterCategory category) {
                this.category = category;
                return this;
            }

        }
    }

    public enum FilterCategory {
        CLINICIAN,
        GENDER,
        LANGUAGE

    }

    public List<Filter2> getLanguageFilters() {
        return languageFilters;
    }

    public List<Filter2> getGenderFilters() {
        return genderFilters;
    }

    public List<Filter2> getClinicianFilters() {
        return clinicianFilters;
    }
}
