/*
 * Extends BookingMessage with a reason and a flagged flag, and reads a pharmacy card back out of
 * the inherited message slots under pharmacy-style getter names. Instances come from builder(),
 * whose build() hands the builder to the BookingMessage builder constructor and then copies reason
 * and flagged. The active and requestAccess flags can only be set through setters after building.
 * The nested Empty and Unavailable subclasses add no members and serve as marker types.
 */
package app.contact;

import android.text.SpannableString;

import app.booking.messages.BookingMessage;

import java.util.List;

public class ExtendedRecord extends BookingMessage {

    private String reason;

    private boolean flagged;

    private boolean active;

    private boolean requestAccess;

    /**
     * Leaves every field at its default. The Empty and Unavailable subclasses reach it through
     * their implicit constructors.
     */
    protected ExtendedRecord() {
    }

    /**
     * The parent copies its own builder fields first, then reason and flagged are copied here.
     * Active and requestAccess are not builder fields, so they start false.
     */
    private ExtendedRecord(ExtendedRecordBuilder builder) {
        super(builder);
        this.reason = builder.reason;
        this.flagged = builder.flagged;
    }

    public String getReason() {
        return reason;
    }

    public boolean isFlagged() {
        return flagged;
    }

    public boolean isActive() {
        return this.active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setRequestAccess(boolean requestAccess) {
        this.requestAccess = requestAccess;
    }

    /**
     * The nominated pharmacy card's values (NominatedPharmacyView), in the slots SearchResultMapper
     * fills: name in title, address in actionLabel, postcode in type, telephone in details, the
     * ODS code as identifier, and the mapper's flag in enabled.
     */
    public Boolean isAvailable() {
        // Reads the same inherited enabled value that askNhsNumberConsent returns.
        return isEnabled();
    }

    public String getName() {
        return getTitle();
    }

    /**
     * Returns the same title as getName.
     */
    public String getPharmacyName() {
        return getTitle();
    }

    public String getAddress() {
        return getActionLabel();
    }

    public String getLocationLabel() {
        return getType();
    }

    public String getPhoneNumber() {
        return getDetails();
    }

    public SpannableString getScheduleText() {
        return getHighlight();
    }

    public List<SpannableString> getScheduleSlots() {
        return getBodyParagraphs();
    }

    public List<SpannableString> getScheduleWithSlash() {
        return getSlashedOpeningHours();
    }

    public boolean askNhsNumberConsent() {
        return isEnabled();
    }

    /**
     * Reads requestAccess, which only setRequestAccess changes, not the inherited enabled value
     * behind askNhsNumberConsent.
     */
    public boolean isConsentEnabled() {
        return requestAccess;
    }

    public static ExtendedRecordBuilder builder() {
        return new ExtendedRecordBuilder();
    }

    public static final class ExtendedRecordBuilder extends BookingMessage.BookingMessageBuilder {

        private String reason;

        private boolean flagged;

        public ExtendedRecordBuilder setReason(String reason) {
            this.reason = reason;
            return this;
        }

        public ExtendedRecordBuilder setFlagged(boolean flagged) {
            this.flagged = flagged;
            return this;
        }

        @Override
        public ExtendedRecord build() {
            return new ExtendedRecord(this);
        }
    }

    /** No nominated pharmacy (SearchResultMapper on a missing entity). */
    public static class Empty extends ExtendedRecord {

    }

    /** Nomination not available to this account (SessionPresenter.loadData). */
    public static class Unavailable extends ExtendedRecord {

    }
}
