/*
 * Carries three display strings (title, subtitle and footer), which are set through the public
 * nested builder and read back through getters; nothing in the class changes them after build. A
 * string left unset on the builder stays null, and all three stay null when the private
 * no-argument constructor is used.
 */
package com.rennevo.appointments.model;

public class AppointmentLabels {

    private String title;
    private String subtitle;
    private String footer;

    private AppointmentLabels(AppointmentLabelsBuilder builder) {
        this.title = builder.title;
        this.subtitle = builder.subtitle;
        this.footer = builder.footer;
    }

    private AppointmentLabels() {
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getFooter() {
        return footer;
    }


    public static final class AppointmentLabelsBuilder {
        private String title;
        private String subtitle;
        private String footer;

        public AppointmentLabelsBuilder() {
        }

        /**
         * Each call creates a new labels object from the builder's current values.
         */
        public AppointmentLabels build() {
            return new AppointmentLabels(this);
        }

        public AppointmentLabelsBuilder withTitle(String title) {
            this.title = title;
            return this;
        }

        public AppointmentLabelsBuilder withSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public AppointmentLabelsBuilder withFooter(String footer) {
            this.footer = footer;
            return this;
        }
    }


}
