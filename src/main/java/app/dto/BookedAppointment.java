/*
 * Holds one booked appointment as read-only data. There are no setters or constructors, so every
 * value is written only by deserialization and read back through the getters below. Strings,
 * nested objects and the reminders list stay null when their keys are absent, while the booleans
 * and durationMinutes fall back to false and 0.
 */
package app.dto;

import java.util.List;

/**
 * One booked appointment as the appointments endpoints return it (api/v3/Appointment and
 * api/v3/Appointment/{id}). Gson fills the fields by their JSON keys.
 */
public class BookedAppointment {

    /**
     * With no serialized-name annotations, each field is matched to the JSON key of the same name,
     * so renaming a field silently stops it being filled.
     */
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
    /**
     * practice is typed Payment, and organisation is typed Code; both are null when the response
     * omits them.
     */
    private Payment practice;
    private String displayName;
    private String uid;
    private String mobile;
    /**
     * start and end are kept as raw strings; nothing here parses or checks them, so their format
     * is whatever the response carries.
     */
    private String start;
    private String end;
    private String source;
    /**
     * A missing duration reads 0, the same as a zero-length appointment.
     */
    private int durationMinutes;
    private String type;
    private String category;
    private String subcategory;
    private String notes;
    /**
     * These flags default to false, so a false value may mean either an explicit false or no key
     * at all.
     */
    private boolean bookable;
    private boolean online;
    private boolean reminded;
    private boolean active;
    private String locale;
    private String description;
    private boolean visible;
    private Code organisation;
    private String owner;
    private boolean paid;
    private String message;
    private LabelledValueDto display;
    private String channel;
    private boolean walkIn;
    private boolean archived;
    private boolean followUp;
    private String summary;
    private List<ActionResponse> reminders;

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getPostcode() {
        return postcode;
    }

    public String getRegion() {
        return region;
    }

    public String getReference() {
        return reference;
    }

    public String getCode() {
        return code;
    }

    public Payment getPractice() {
        return practice;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getUid() {
        return uid;
    }

    public String getMobile() {
        return mobile;
    }

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }

    public String getSource() {
        return source;
    }

    public int getDurationMinutes() {
        return durationMinutes;
    }

    public String getType() {
        return type;
    }

    public String getCategory() {
        return category;
    }

    public String getSubcategory() {
        return subcategory;
    }

    public String getNotes() {
        return notes;
    }

    public boolean isBookable() {
        return bookable;
    }

    public boolean isOnline() {
        return online;
    }

    public boolean isReminded() {
        return reminded;
    }

    public boolean isActive() {
        return active;
    }

    public String getLocale() {
        return locale;
    }

    public String getDescription() {
        return description;
    }

    public boolean isVisible() {
        return visible;
    }

    public Code getOrganisation() {
        return organisation;
    }

    public String getOwner() {
        return owner;
    }

    public boolean isPaid() {
        return paid;
    }

    public String getMessage() {
        return message;
    }

    public LabelledValueDto getDisplay() {
        return display;
    }

    public String getChannel() {
        return channel;
    }

    public boolean isWalkIn() {
        return walkIn;
    }

    public boolean isArchived() {
        return archived;
    }

    public boolean isFollowUp() {
        return followUp;
    }

    public String getSummary() {
        return summary;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that changes it changes this
     * appointment; it is null when the key was absent.
     */
    public List<ActionResponse> getReminders() {
        return reminders;
    }

}
