/*
 * Describes one filter option, built once through its Builder. Type, code, display name and
 * available are fixed at build time, while virtual and bookable can be changed later through their
 * setters. Code holding the same instance sees those changes.
 */
package com.rennevo.appointments.model;

import app.model7.FilterSet;

/**
 * One option of the appointment filters (a clinician, a gender or a language): its category
 * (type), value (code) and label (displayName), and the flags of its filter entry: default
 * selection (virtual), exclusive (available) and shown (bookable).
 */
public class AppointmentResource {

    private final FilterSet.FilterCategory type;
    private final String code;
    private final String displayName;
    private boolean virtual;
    private final boolean available;
    private boolean bookable;

    /**
     * Copies the builder's values, so the builder can be changed or reused without touching this
     * option.
     */
    private AppointmentResource(Builder builder) {
        this.type = builder.type;
        this.code = builder.code;
        this.displayName = builder.displayName;
        this.virtual = builder.virtual;
        this.available = builder.available;
        this.bookable = builder.bookable;
    }

    public FilterSet.FilterCategory getType() {
        return type;
    }

    public String getCode() {
        return code;
    }

    public String getDisplayName() {
        return displayName;
    }

    public boolean getVirtual() {
        return virtual;
    }

    /**
     * The flag can change after build; the builder's value only sets its starting value.
     */
    public void setVirtual(boolean virtual) {
        this.virtual = virtual;
    }

    public boolean getAvailable() {
        return available;
    }

    public boolean getBookable() {
        return bookable;
    }

    public void setBookable(boolean bookable) {
        this.bookable = bookable;
    }

    /**
     * The booleans default to false, and type, code and displayName to null, until they are set;
     * every setter returns the builder for chaining.
     */
    public static class Builder {
        private FilterSet.FilterCategory type;
        private String code;
        private String displayName;
        private boolean virtual;
        private boolean available;
        private boolean bookable;

        public Builder setType(FilterSet.FilterCategory type) {
            this.type = type;
            return this;
        }

        public Builder setCode(String code) {
            this.code = code;
            return this;
        }

        public Builder setDisplayName(String displayName) {
            this.displayName = displayName;
            return this;
        }

        public Builder setVirtual(boolean virtual) {
            this.virtual = virtual;
            return this;
        }

        public Builder setAvailable(boolean available) {
            this.available = available;
            return this;
        }

        public Builder setBookable(boolean bookable) {
            this.bookable = bookable;
            return this;
        }

        /**
         * Each call makes a new option from the builder's current values.
         */
        public AppointmentResource build() {
            return new AppointmentResource(this);
        }
    }
}
