/*
 * Holds one appointment's reference, location, notes, reason, start time and confirmation flag.
 * These are readable only through getters and are filled only by the nested builder, which writes
 * straight into the private fields of a single instance it owns. Callers chain setters and then
 * call build to get that instance.
 */
package app.booking3;

public class Appointment {

    private String reference;

    private String location;

    private boolean confirmed;

    private String notes;

    private long startTime;

    private String reason;


    public String getLocation() {
        return location;
    }

    public String getNotes() {
        return notes;
    }

    public String getReference() {
        return reference;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getReason() {
        return reason;
    }

    public boolean isConfirmed() {
        return confirmed;
    }

    public static final class AppointmentBuilder {

        /**
         * One instance is created per builder and handed out by build, so a second build call
         * returns the same object, and setters called later still change it.
         */
        private Appointment appointment = new Appointment();


        public AppointmentBuilder() {
        }

        public AppointmentBuilder setLocation(String location) {
            this.appointment.location = location;
            return this;
        }

        public Appointment build() {
            return this.appointment;
        }

        public AppointmentBuilder setNotes(String notes) {
            this.appointment.notes = notes;
            return this;
        }

        public AppointmentBuilder setConfirmed(boolean confirmed) {
            this.appointment.confirmed = confirmed;
            return this;
        }

        public AppointmentBuilder setReference(String reference) {
            this.appointment.reference = reference;
            return this;
        }

        /**
         * Stored as a plain long with no unit or range check; it stays 0 when never set.
         */
        public AppointmentBuilder setStartTime(long startTime) {
            this.appointment.startTime = startTime;
            return this;
        }

        public AppointmentBuilder setReason(String reason) {
            this.appointment.reason = reason;
            return this;
        }
    }
}
