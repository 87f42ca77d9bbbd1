/*
 * Holds one appointment's contact, address, scheduling, classification and status data. The fields
 * are filled once through the nested AppointmentBuilder and are then mostly read-only. A caller
 * chains with-methods on the builder and calls build, which passes the builder to the private
 * constructor to copy every field across. Only the rejected and checked-in flags can change
 * afterwards, through their setters, and neither can be set through the builder. Identity rests
 * solely on uid: equals and hashCode look at nothing else, so two appointments with the same uid
 * count as one entry in sets and maps even when every other field differs.
 */
package app.model7;

import java.util.Date;
import java.util.List;

public class Appointment {

    /**
     * Never copied from the builder, so every built appointment starts with false here;
     * setRejected is the only way to change it.
     */
    private boolean rejected;
    private boolean active;
    private String firstName;
    private String lastName;
    private String email;
    private String phone;
    private String address;
    private String city;
    private String postcode;
    private String region;
    private String reference;
    private String code;
    private PaymentEntity practice;
    private String reason;
    private String uid;
    private String notes;
    private String mobile;
    private String source;
    private String category;
    private String subcategory;
    private String type;
    /**
     * Kept as given and not computed from start and end; the builder accepts any int, including
     * zero or negative values.
     */
    private int durationMinutes;
    /**
     * start and end hold the same Date objects the builder received, with no check that end comes
     * after start.
     */
    private Date start;
    private Date end;
    private boolean bookable;
    private boolean online;
    private boolean reminded;
    private String locale;
    private String description;
    private boolean visible;
    private String owner;
    private Organisation venue;
    private LabelledValue display;
    private boolean paid;
    private String message;
    private String channel;
    private boolean walkIn;
    private boolean followUp;
    private boolean archived;
    private String summary;
    /**
     * The builder's list reference is stored directly, so this appointment, the builder and any
     * other appointment built from the same builder share one list.
     */
    private List<Action> reminders;
    /**
     * Starts false on every built appointment, because the builder has no method that sets its
     * copy of this flag; setCheckedIn is the way to change it.
     */
    private boolean checkedIn;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof is false for null, so a null argument never reaches the cast; subclasses pass
        // this test.
        if (!(o instanceof Appointment)) return false;
        Appointment appointment = (Appointment) o;
        return uid.equals(appointment.uid);
    }

    /**
     * Leaves every field at its default of null, false or zero; being private, it cannot be called
     * from outside this class.
     */
    private Appointment() {

    }

    /**
     * Copies each builder field by plain assignment, so Dates, lists and other objects are shared
     * with the builder rather than duplicated. The rejected field has no builder counterpart and
     * keeps its default.
     */
    private Appointment(AppointmentBuilder builder) {
        this.firstName = builder.firstName;
        this.lastName = builder.lastName;
        this.email = builder.email;
        this.phone = builder.phone;
        this.address = builder.address;
        this.city = builder.city;
        this.postcode = builder.postcode;
        this.region = builder.region;
        this.reference = builder.reference;
        this.code = builder.code;
        this.practice = builder.practice;
        this.reason = builder.reason;
        this.uid = builder.uid;
        this.notes = builder.notes;
        this.mobile = builder.mobile;
        this.source = builder.source;
        this.category = builder.category;
        this.subcategory = builder.subcategory;
        this.type = builder.type;
        this.durationMinutes = builder.durationMinutes;
        this.start = builder.start;
        this.end = builder.end;
        this.bookable = builder.bookable;
        this.online = builder.online;
        this.reminded = builder.reminded;
        this.active = builder.active;
        this.locale = builder.locale;
        this.description = builder.description;
        this.visible = builder.visible;
        this.venue = builder.venue;
        this.owner = builder.owner;
        this.paid = builder.paid;
        this.message = builder.message;
        this.display = builder.display;
        this.channel = builder.channel;
        this.walkIn = builder.walkIn;
        this.followUp = builder.followUp;
        this.archived = builder.archived;
        this.summary = builder.summary;
        this.reminders = builder.reminders;
        this.checkedIn = builder.checkedIn;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the stored Date itself, so changing it from outside shifts this appointment's start
     * and also the builder's value, which is the same object.
     */
    public Date getStart() {
        return start;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getLocale() {
        return locale;
    }

    public LabelledValue getDisplay() {
        return display;
    }

    public boolean isVisible() {
        return visible;
    }

    /**
     * False unless setRejected has been called, because construction never sets it.
     */
    public boolean isRejected() {
        return rejected;
    }

    public boolean isPaid() {
        return paid;
    }

    public boolean isFollowUp() {
        return followUp;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isBookable() {
        return bookable;
    }

    public boolean isWalkIn() {
        return walkIn;
    }

    public boolean isOnline() {
        return online;
    }

    public boolean isReminded() {
        return reminded;
    }

    /**
     * One of two mutators on the otherwise builder-filled object; since hashCode ignores this
     * flag, flipping it does not disturb an appointment already held in a hash set or map.
     */
    public void setCheckedIn(boolean checkedIn) {
        this.checkedIn = checkedIn;
    }

    public boolean isCheckedIn() {
        return checkedIn;
    }

    /**
     * Like setCheckedIn, changes state without touching uid, so equality and hash code stay the
     * same.
     */
    public void setRejected(boolean rejected) {
        this.rejected = rejected;
    }

    public boolean isArchived() {
        return archived;
    }

    /**
     * Returns the live list shared with the builder; adding or removing actions here is visible
     * everywhere that list is held.
     */
    public List<Action> getReminders() {
        return reminders;
    }

    public String getReason() {
        return reason;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Reports the stored value only; it is not checked against the gap between getStart and
     * getEnd.
     */
    public int getDurationMinutes() {
        return durationMinutes;
    }

    public String getChannel() {
        return channel;
    }

    public String getType() {
        return type;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getCode() {
        return code;
    }

    public String getNotes() {
        return notes;
    }

    public String getOwner() {
        return owner;
    }

    public Organisation getVenue() {
        return venue;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    /**
     * Returns the same Date object the field holds, as getStart does.
     */
    public Date getEnd() {
        return end;
    }

    public String getPostcode() {
        return postcode;
    }

    public String getSource() {
        return source;
    }

    /**
     * The identity key used by equals and hashCode; it is null when the builder never received
     * withUid.
     */
    public String getUid() {
        return uid;
    }

    public String getCategory() {
        return category;
    }

    public String getSubcategory() {
        return subcategory;
    }

    public PaymentEntity getPractice() {
        return practice;
    }

    public String getDescription() {
        return description;
    }

    public String getSummary() {
        return summary;
    }

    public String getReference() {
        return reference;
    }

    public String getRegion() {
        return region;
    }

    @Override
    public int hashCode() {
        return uid.hashCode();
    }

    /**
     * Mutable collector for every appointment field except rejected. Each with-method stores its
     * argument and returns this builder, so calls can be chained in any order, and a field set
     * twice keeps the last value.
     */
    public final static class AppointmentBuilder {

        /**
         * Can be called more than once: each call makes a new Appointment from the builder's
         * current values, and later with-calls do not reach appointments already built, apart from
         * objects they share by reference.
         */
        public Appointment build() {
            return new Appointment(this);
        }

        private String firstName;
        private String lastName;
        private String email;
        private String phone;
        private String address;
        private String city;
        private String postcode;
        private String region;
        private String reference;
        private String code;
        private PaymentEntity practice;
        private String reason;
        private String uid;
        private String notes;
        private String mobile;
        private String source;
        private String category;
        private String subcategory;
        private String type;
        private int durationMinutes;
        private Date start;
        private Date end;
        private boolean bookable;
        private boolean online;
        private boolean reminded;
        private boolean active;
        private String locale;
        private String description;
        private boolean visible;
        private Organisation venue;
        private String owner;
        private boolean paid;
        private String message;
        private LabelledValue display;
        private String channel;
        private boolean walkIn;
        private boolean followUp;
        private boolean archived;
        private String summary;
        private List<Action> reminders;
        /**
         * No with-method writes this field, so it stays false and every built appointment starts
         * not checked in.
         */
        private boolean checkedIn;

        public AppointmentBuilder withLastName(String lastName) {
            this.lastName = lastName;
            return this;
        }

        public AppointmentBuilder withMobile(String mobile) {
            this.mobile = mobile;
            return this;
        }

        public AppointmentBuilder withLocale(String locale) {
            this.locale = locale;
            return this;
        }

        /**
         * Keeps the caller's list reference without copying; a null list is stored as null.
         */
        public AppointmentBuilder withReminders(List<Action> reminders) {
            this.reminders = reminders;
            return this;
        }

        public AppointmentBuilder withDisplay(LabelledValue display) {
            this.display = display;
            return this;
        }

        public AppointmentBuilder withReason(String reason) {
            this.reason = reason;
            return this;
        }

        public AppointmentBuilder withEmail(String email) {
            this.email = email;
            return this;
        }

        public AppointmentBuilder withPhone(String phone) {
            this.phone = phone;
            return this;
        }

        /**
         * No range check: 0 or a negative number is stored as given.
         */
        public AppointmentBuilder withDurationMinutes(int durationMinutes) {
            this.durationMinutes = durationMinutes;
            return this;
        }

        public AppointmentBuilder withChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public AppointmentBuilder withType(String type) {
            this.type = type;
            return this;
        }

        public AppointmentBuilder withArchived(boolean archived) {
            this.archived = archived;
            return this;
        }

        public AppointmentBuilder withFirstName(String firstName) {
            this.firstName = firstName;
            return this;
        }

        public AppointmentBuilder withPaid(boolean paid) {
            this.paid = paid;
            return this;
        }

        public AppointmentBuilder withCode(String code) {
            this.code = code;
            return this;
        }

        public AppointmentBuilder withNotes(String notes) {
            this.notes = notes;
            return this;
        }

        public AppointmentBuilder withOwner(String owner) {
            this.owner = owner;
            return this;
        }

        public AppointmentBuilder withVenue(Organisation venue) {
            this.venue = venue;
            return this;
        }

        public AppointmentBuilder withAddress(String address) {
            this.address = address;
            return this;
        }

        public AppointmentBuilder withCity(String city) {
            this.city = city;
            return this;
        }

        /**
         * end is not compared with start here or in build.
         */
        public AppointmentBuilder withEnd(Date end) {
            this.end = end;
            return this;
        }

        public AppointmentBuilder withPostcode(String postcode) {
            this.postcode = postcode;
            return this;
        }

        public AppointmentBuilder withSource(String source) {
            this.source = source;
            return this;
        }

        /**
         * Sets the value that decides equality; an appointment built without it throws
         * NullPointerException from hashCode, and from equals when called on that appointment.
         */
        public AppointmentBuilder withUid(String uid) {
            this.uid = uid;
            return this;
        }

        public AppointmentBuilder withVisible(boolean visible) {
            this.visible = visible;
            return this;
        }

        public AppointmentBuilder withFollowUp(boolean followUp) {
            this.followUp = followUp;
            return this;
        }

        public AppointmentBuilder withActive(boolean active) {
            this.active = active;
            return this;
        }

        public AppointmentBuilder withBookable(boolean bookable) {
            this.bookable = bookable;
            return this;
        }

        public AppointmentBuilder withWalkIn(boolean walkIn) {
            this.walkIn = walkIn;
            return this;
        }

        public AppointmentBuilder withOnline(boolean online) {
            this.online = online;
            return this;
        }

        public AppointmentBuilder withReminded(boolean reminded) {
            this.reminded = reminded;
            return this;
        }

        public AppointmentBuilder withCategory(String category) {
            this.category = category;
            return this;
        }

        public AppointmentBuilder withSubcategory(String subcategory) {
            this.subcategory = subcategory;
            return this;
        }

        public AppointmentBuilder withPractice(PaymentEntity practice) {
            this.practice = practice;
            return this;
        }

        public AppointmentBuilder withDescription(String description) {
            this.description = description;
            return this;
        }

        public AppointmentBuilder withSummary(String summary) {
            this.summary = summary;
            return this;
        }

        public AppointmentBuilder withReference(String reference) {
            this.reference = reference;
            return this;
        }

        public AppointmentBuilder withRegion(String region) {
            this.region = region;
            return this;
        }

        public AppointmentBuilder withMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Stores the given Date object itself, with no ordering check against end.
         */
        public AppointmentBuilder withStart(Date start) {
            this.start = start;
            return this;
        }
    }
}
