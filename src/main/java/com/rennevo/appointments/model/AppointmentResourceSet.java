/*
 * Groups filter options into three lists whose references are fixed once built. The set keeps the
 * list objects the builder was given and returns them unchanged, so a change made to one of those
 * lists through any holder shows in the set.
 */
package com.rennevo.appointments.model;

import java.util.List;

/**
 * The appointment filter options: clinicians (matched), genders (alternative) and languages
 * (unavailable).
 */
public class AppointmentResourceSet {

    private final List<AppointmentResource> matched;
    private final List<AppointmentResource> alternative;
    private final List<AppointmentResource> unavailable;

    private AppointmentResourceSet(Builder builder) {
        // No copy and no null check: an unset list stays null, and its getter returns null.
        this.matched = builder.matched;
        this.alternative = builder.alternative;
        this.unavailable = builder.unavailable;
    }

    public List<AppointmentResource> getMatched() {
        return matched;
    }

    public List<AppointmentResource> getAlternative() {
        return alternative;
    }

    public List<AppointmentResource> getUnavailable() {
        return unavailable;
    }

    public static class Builder {
        private List<AppointmentResource> matched;
        private List<AppointmentResource> alternative;
        private List<AppointmentResource> unavailable;

        public Builder setMatched(List<AppointmentResource> matched) {
            this.matched = matched;
            return this;
        }

        public Builder setAlternative(List<AppointmentResource> alternative) {
            this.alternative = alternative;
            return this;
        }

        public Builder setUnavailable(List<AppointmentResource> unavailable) {
            this.unavailable = unavailable;
            return this;
        }

        /**
         * Each build takes the builder's current references, so calling it twice shares the same
         * lists between both sets.
         */
        public AppointmentResourceSet build() {
            return new AppointmentResourceSet(this);
        }
    }
}
