/*
 * Holds one appointment's times and texts as an immutable value that only the nested builder can
 * create. Each builder setter stores one value and returns the same builder, so calls chain in any
 * order. build() then hands the builder to the private constructor, which copies every field once.
 */
package com.rennevo.appointments.model;

/**
 * An appointment as a calendar event: start and end in epoch milliseconds, and the texts the
 * event's title, location and description are made of.
 */
public class AppointmentSlot {

    private final long startTime;
    private final long endTime;
    private final String clinicianName;
    private final String roomName;
    private final String specialtyName;
    private final String appointmentId;

    /**
     * Reads the builder's fields directly, so a slot keeps the values set before build() even if
     * the builder changes afterwards.
     */
    private AppointmentSlot(AppointmentSlotBuilder builder) {
        this.startTime = builder.startTime;
        this.endTime = builder.endTime;
        this.clinicianName = builder.clinicianName;
        this.roomName = builder.roomName;
        this.specialtyName = builder.specialtyName;
        this.appointmentId = builder.appointmentId;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getClinicianName() {
        return clinicianName;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getSpecialtyName() {
        return specialtyName;
    }

    public String getAppointmentId() {
        return appointmentId;
    }

    /**
     * Nothing is required or checked: a time never set stays 0 and a text never set stays null in
     * the built slot.
     */
    public static class AppointmentSlotBuilder {
        private long startTime;
        private long endTime;
        private String clinicianName;
        private String roomName;
        private String specialtyName;
        private String appointmentId;

        public AppointmentSlotBuilder startTime(long startTime) {
            this.startTime = startTime;
            return this;
        }

        public AppointmentSlotBuilder endTime(long endTime) {
            this.endTime = endTime;
            return this;
        }

        public AppointmentSlotBuilder clinicianName(String clinicianName) {
            this.clinicianName = clinicianName;
            return this;
        }

        public AppointmentSlotBuilder roomName(String roomName) {
            this.roomName = roomName;
            return this;
        }

        public AppointmentSlotBuilder specialtyName(String specialtyName) {
            this.specialtyName = specialtyName;
            return this;
        }

        public AppointmentSlotBuilder appointmentId(String appointmentId) {
            this.appointmentId = appointmentId;
            return this;
        }

        /**
         * Can be called more than once, and each call returns a new slot with the builder's
         * current values. For example, if endTime is changed between two calls, the two slots
         * differ only in their end time.
         */
        public AppointmentSlot build() {
            return new AppointmentSlot(this);
        }
    }
}
