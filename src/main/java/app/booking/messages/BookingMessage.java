/*
 * A location card's strings, opening-hours spans and enabled flag, filled only through
 * BookingMessageBuilder. Mappers call the builder's setters and then build(), which hands the
 * builder to the protected constructor; that constructor copies each builder field into the
 * message, and the getters read the fields back. There are no setters on the message itself.
 * Several builder setters write to a field whose getter has a different name, so a maintainer must
 * trace each setter to its field rather than go by the names.
 */
package app.booking.messages;

import android.text.SpannableString;
import java.util.List;

/**
 * A practice or pharmacy location card: name, address lines, phone, directions and opening hours.
 * Builder names are the mappers' (DetailMapper, SearchResultMapper); getters are the views'
 * (ProfileLocationView, LocationDetailsBinding). title and firstName fill the same name.
 */
public class BookingMessage {

    private String identifier;
    private String title;
    private String actionLabel;
    private String dismissLabel;
    private String note;
    private String subtitle;
    private String primaryButton;
    private String body;
    /**
     * Only the builder's host() writes body, and it writes host in the same call, so getHost and
     * getBody return the same string for every built message.
     */
    private String host;
    private String baseUrl;
    private String mobileNumber;
    private String type;
    private String details;
    /**
     * Stays false unless the builder's enabled(true) was called.
     */
    private boolean enabled;
    /**
     * Both lists are held by reference as the builder received them, so later changes to a
     * caller's list show through these getters.
     */
    private List<SpannableString> bodyParagraphs;
    private List<SpannableString> slashedOpeningHours;
    private SpannableString highlight;

    /**
     * Leaves every string and span null and enabled false; only subclasses can use it.
     */
    protected BookingMessage() {
    }

    /**
     * Fields the builder never set arrive as null, or false for enabled; later setter calls on the
     * same builder do not change a message already built.
     */
    protected BookingMessage(BookingMessageBuilder builder) {
        this.identifier = builder.identifier;
        this.title = builder.title;
        this.actionLabel = builder.actionLabel;
        this.dismissLabel = builder.dismissLabel;
        this.note = builder.note;
        this.subtitle = builder.subtitle;
        this.primaryButton = builder.primaryButton;
        this.body = builder.body;
        this.host = builder.host;
        this.baseUrl = builder.baseUrl;
        this.mobileNumber = builder.mobileNumber;
        this.type = builder.type;
        this.details = builder.details;
        this.enabled = builder.enabled;
        this.bodyParagraphs = builder.bodyParagraphs;
        this.slashedOpeningHours = builder.slashedOpeningHours;
        this.highlight = builder.highlight;
    }

    /**
     * Each call returns a new, empty builder, so two mappers never share setter state.
     */
    public static BookingMessageBuilder newBuilder() {
        return new BookingMessageBuilder();
    }

    /** The practice id: ODS code. */
    public String getIdentifier() { return identifier; }

    /** The name. */
    public String getTitle() { return title; }

    /** First address line. */
    public String getActionLabel() { return actionLabel; }

    /** Second address line. */
    public String getDismissLabel() { return dismissLabel; }

    /** Third address line. */
    public String getNote() { return note; }

    /** Phone number. */
    public String getSubtitle() { return subtitle; }

    /** Directions destination (postcode), also shown as the link label. */
    public String getPrimaryButton() { return primaryButton; }

    /** Directions origin. */
    public String getBody() { return body; }

    /** Opening hours, one line per day. */
    public List<SpannableString> getBodyParagraphs() { return bodyParagraphs; }

    /** Today's opening hours. */
    public SpannableString getHighlight() { return highlight; }

    /**
     * Filled only by the builder's slashedOpeningHours(); openingHours() fills bodyParagraphs
     * instead, so the two lists are independent.
     */
    public List<SpannableString> getSlashedOpeningHours() { return slashedOpeningHours; }

    public String getHost() { return host; }

    public String getBaseUrl() { return baseUrl; }

    public String getMobileNumber() { return mobileNumber; }

    public String getType() { return type; }

    public String getDetails() { return details; }

    public boolean isEnabled() { return enabled; }

    public static class BookingMessageBuilder {

        private String identifier;
        private String title;
        private String actionLabel;
        private String dismissLabel;
        private String note;
        private String subtitle;
        private String primaryButton;
        private String body;
        private String host;
        private String baseUrl;
        private String mobileNumber;
        private String type;
        private String details;
        private boolean enabled;
        private List<SpannableString> bodyParagraphs;
        private List<SpannableString> slashedOpeningHours;
        private SpannableString highlight;

        public BookingMessageBuilder id(String id) { this.identifier = id; return this; }

        public BookingMessageBuilder title(String title) { this.title = title; return this; }

        /**
         * Writes the same field as title(), so the last call wins: title("A").firstName("B") gives
         * getTitle() "B".
         */
        public BookingMessageBuilder firstName(String firstName) { this.title = firstName; return this; }

        /**
         * Stored as actionLabel, so getActionLabel() returns what was passed here.
         */
        public BookingMessageBuilder surname(String surname) { this.actionLabel = surname; return this; }

        /**
         * Stored as dismissLabel, read back by getDismissLabel().
         */
        public BookingMessageBuilder email(String email) { this.dismissLabel = email; return this; }

        /**
         * Stored as note, read back by getNote().
         */
        public BookingMessageBuilder accountEmail(String accountEmail) { this.note = accountEmail; return this; }

        /**
         * Stored as subtitle, read back by getSubtitle(); it is not the field that mobileNumber()
         * sets.
         */
        public BookingMessageBuilder mobile(String mobile) { this.subtitle = mobile; return this; }

        /**
         * Stored as primaryButton, read back by getPrimaryButton().
         */
        public BookingMessageBuilder patientName(String patientName) { this.primaryButton = patientName; return this; }

        /**
         * Sets host and body to the same value.
         */
        public BookingMessageBuilder host(String host) { this.host = host; this.body = host; return this; }

        public BookingMessageBuilder baseUrl(String baseUrl) { this.baseUrl = baseUrl; return this; }

        /**
         * Independent of mobile(): only this setter fills the field read by getMobileNumber().
         */
        public BookingMessageBuilder mobileNumber(String mobileNumber) { this.mobileNumber = mobileNumber; return this; }

        public BookingMessageBuilder type(String type) { this.type = type; return this; }

        public BookingMessageBuilder details(String details) { this.details = details; return this; }

        public BookingMessageBuilder enabled(boolean enabled) { this.enabled = enabled; return this; }

        public BookingMessageBuilder openingHours(List<SpannableString> hours) { this.bodyParagraphs = hours; return this; }

        public BookingMessageBuilder slashedOpeningHours(List<SpannableString> hours) { this.slashedOpeningHours = hours; return this; }

        public BookingMessageBuilder todayHours(SpannableString todayHours) { this.highlight = todayHours; return this; }

        /**
         * Can be called more than once; each call makes a new message from the builder's current
         * fields.
         */
        public BookingMessage build() {
            return new BookingMessage(this);
        }
    }
}
