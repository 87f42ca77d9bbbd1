/*
 * Holds one appointment booking in private fields that only the nested builder fills: callers get
 * a builder from newBuilder, chain its with-methods and call build, whose private constructor
 * copies every builder field into a new booking. Fields never set on the builder keep Java
 * defaults, which are null for strings, dates and the delivery method and false for flags. After
 * construction, six fields can still change through public setters, and the rest stay as built.
 * isPracticeVisitOrCustom is the one piece of logic, and it sorts the booking by its delivery
 * method.
 */
package com.rennevo.appointments.model;

import app.model7.Consultation.DeliveryMethod;

import java.util.Date;
import java.util.Locale;

public class AppointmentBooking {
    private String reasonText;

    private String bookingReference;

    private String clinicianName;

    private String referralCode;

    /**
     * Delivery method of the appointment. It may be null, and then isPracticeVisitOrCustom answers
     * false.
     */
    private DeliveryMethod type;

    private Date endTime;

    private String locationName;

    private boolean recurring;

    private boolean firstVisit;

    private boolean urgent;

    private boolean callbackRequested;

    private boolean walkIn;

    private boolean confirmed;

    private boolean waitingList;

    private boolean selfBooked;

    private Date startTime;

    private boolean reminderSent;

    private String notes;


    /**
     * Returns true when the delivery method's value matches the value of PRACTICE, VISIT or
     * CUSTOM, tested in that order and stopping at the first match. The value is lower-cased with
     * Locale.ROOT, so the device locale has no effect, and equalsIgnoreCase then ignores case on
     * both sides. Any other delivery method gives false.
     */
    public boolean isPracticeVisitOrCustom() {
        if (type != null) {
            return DeliveryMethod.PRACTICE.getValue().equalsIgnoreCase(type.getValue().toLowerCase(Locale.ROOT))
                    || DeliveryMethod.VISIT.getValue().equalsIgnoreCase(type.getValue().toLowerCase(Locale.ROOT))
                    || DeliveryMethod.CUSTOM.getValue().equalsIgnoreCase(type.getValue().toLowerCase(Locale.ROOT));
        }
        // Without a delivery method the booking counts as none of the three kinds.
        return false;
    }

    /**
     * Runs only from build(), since both this constructor and the builder's constructor are
     * private. Dates are assigned by reference, so the booking and its builder share the same Date
     * objects, and changing one through Date's setters changes what the booking reports.
     */
    private AppointmentBooking(AppointmentBookingBuilder builder) {
        this.startTime = builder.startTime;
        this.endTime = builder.endTime;
        this.clinicianName = builder.clinicianName;
        this.locationName = builder.locationName;
        this.recurring = builder.recurring;
        this.reasonText = builder.reasonText;
        this.firstVisit = builder.firstVisit;
        // Some fields go through the public setters instead of direct assignment. Those setters
        // only assign, so the result is the same either way.
        this.setConfirmed(builder.confirmed);
        this.notes = builder.notes;
        this.urgent = builder.urgent;
        this.referralCode = builder.referralCode;
        this.walkIn = builder.walkIn;
        this.setCallbackRequested(builder.callbackRequested);
        this.setWaitingList(builder.waitingList);
        this.setSelfBooked(builder.selfBooked);
        this.setType(builder.type);
        this.setBookingReference(builder.bookingReference);
        this.reminderSent = builder.reminderSent;
    }

    public static AppointmentBookingBuilder newBuilder() {
        return new AppointmentBookingBuilder();
    }

    public String getReasonText() {
        return reasonText;
    }

    public String getBookingReference() {
        return bookingReference;
    }

    public String getClinicianName() {
        return clinicianName;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public DeliveryMethod getType() {
        return type;
    }

    public Date getEndTime() {
        return endTime;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getNotes() {
        return notes;
    }

    public Date getStartTime() {
        return startTime;
    }

    public boolean isUrgent() {
        return urgent;
    }

    public boolean isCallbackRequested() {
        return callbackRequested;
    }

    public boolean isWalkIn() {
        return walkIn;
    }

    public boolean isWaitingList() {
        return waitingList;
    }

    public boolean isReminderSent() {
        return reminderSent;
    }

    /**
     * A booking can change only through this setter and the five below it. Every other field keeps
     * the value it had at build time.
     */
    public void setBookingReference(String bookingReference) {
        this.bookingReference = bookingReference;
    }

    public void setSelfBooked(boolean selfBooked) {
        this.selfBooked = selfBooked;
    }

    public void setType(DeliveryMethod type) {
        this.type = type;
    }

    public void setCallbackRequested(boolean callbackRequested) {
        this.callbackRequested = callbackRequested;
    }

    public void setWaitingList(boolean waitingList) {
        this.waitingList = waitingList;
    }

    public void setConfirmed(boolean confirmed) {
        this.confirmed = confirmed;
    }

    /**
     * Collects values one at a time. Each with-method stores its argument without checks and
     * returns the same builder, so calls can be chained. build() does not reset the builder, so
     * calling build() again after more with-calls yields another booking that carries every value
     * set so far.
     */
    public static final class AppointmentBookingBuilder {
        private Date startTime;
        private Date endTime;
        private String clinicianName;
        private String locationName;
        private boolean recurring;
        private String reasonText;
        private boolean firstVisit;
        private boolean confirmed;
        private String notes;
        private boolean callbackRequested;
        private boolean waitingList;
        private boolean selfBooked;
        private DeliveryMethod type;
        private String bookingReference;
        private boolean urgent;
        private String referralCode;
        private boolean walkIn;
        private boolean reminderSent;

        private AppointmentBookingBuilder() {
        }

        public AppointmentBookingBuilder withRecurring(boolean recurring) {
            this.recurring = recurring;
            return this;
        }

        public AppointmentBookingBuilder withUrgent(boolean urgent) {
            this.urgent = urgent;
            return this;
        }

        public AppointmentBookingBuilder withCallbackRequested(boolean callbackRequested) {
            this.callbackRequested = callbackRequested;
            return this;
        }

        public AppointmentBookingBuilder withWalkIn(boolean walkIn) {
            this.walkIn = walkIn;
            return this;
        }

        public AppointmentBookingBuilder withWaitingList(boolean waitingList) {
            this.waitingList = waitingList;
            return this;
        }

        public AppointmentBookingBuilder withConfirmed(boolean confirmed) {
            this.confirmed = confirmed;
            return this;
        }

        public AppointmentBookingBuilder withFirstVisit(boolean firstVisit) {
            this.firstVisit = firstVisit;
            return this;
        }

        public AppointmentBookingBuilder withReminderSent(boolean reminderSent) {
            this.reminderSent = reminderSent;
            return this;
        }

        public AppointmentBookingBuilder withLocationName(String locationName) {
            this.locationName = locationName;
            return this;
        }

        public AppointmentBookingBuilder withNotes(String notes) {
            this.notes = notes;
            return this;
        }

        public AppointmentBookingBuilder withStartTime(Date startTime) {
            this.startTime = startTime;
            return this;
        }

        /**
         * No validation happens here: a booking can be built with null times, an end before its
         * start, or no delivery method.
         */
        public AppointmentBooking build() {
            return new AppointmentBooking(this);
        }

        public AppointmentBookingBuilder withReasonText(String reasonText) {
            this.reasonText = reasonText;
            return this;
        }

        public AppointmentBookingBuilder withBookingReference(String bookingReference) {
            this.bookingReference = bookingReference;
            return this;
        }

        public AppointmentBookingBuilder withClinicianName(String clinicianName) {
            this.clinicianName = clinicianName;
            return this;
        }

        public AppointmentBookingBuilder withReferralCode(String referralCode) {
            this.referralCode = referralCode;
            return this;
        }

        public AppointmentBookingBuilder withType(DeliveryMethod type) {
            this.type = type;
            return this;
        }

        public AppointmentBookingBuilder withEndTime(Date endTime) {
            this.endTime = endTime;
            return this;
        }

        public AppointmentBookingBuilder withSelfBooked(boolean selfBooked) {
            this.selfBooked = selfBooked;
            return this;
        }
    }
}
