/*
 * Models a consultation offering with an id, text, a timing status, lists of languages, genders,
 * categories and keywords, an online flag, a delivery method and a venue option. All of these are
 * set through ConsultationBuilder and are read-only afterwards. Identity rests solely on id. Two
 * nested enums map external values onto constants. DeliveryMethod maps strings with a
 * case-insensitive lookup that falls back to OTHER, and Status maps integer codes with a lookup
 * that returns null for an unknown code.
 */
package app.model7;

import app.model4.DeliveryMethodOptions;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Consultation {

    private String id;
    private String description;
    private String notes;
    /**
     * Typed as Status, so it holds one of the integer-coded constants defined below, or null when
     * the builder never set it.
     */
    private Status timing;
    private List<String> languages;
    private List<String> genders;
    private List<String> categories;
    private List<String> keywords;
    private boolean online;
    private DeliveryMethod method;
    private DeliveryMethodOptions venue;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Consultation)) return false;
        Consultation that = (Consultation) o;
        return id.equals(that.id);
    }

    /**
     * Lists are stored by reference, so later changes to a list passed to the builder show up in
     * this consultation.
     */
    private Consultation(ConsultationBuilder builder) {
        this.id = builder.id;
        this.description = builder.description;
        this.notes = builder.notes;
        this.timing = builder.timing;
        this.languages = builder.languages;
        this.genders = builder.genders;
        this.categories = builder.categories;
        this.keywords = builder.keywords;
        this.online = builder.online;
        this.method = builder.method;
        this.venue = builder.venue;
    }

    public DeliveryMethod getMethod() {
        return method;
    }

    public List<String> getLanguages() {
        return languages;
    }

    public List<String> getGenders() {
        return genders;
    }

    public DeliveryMethodOptions getVenue() {
        return venue;
    }

    public String getId() {
        return id;
    }

    public String getNotes() {
        return notes;
    }

    public Status getTiming() {
        return timing;
    }

    public boolean isOnline() {
        return online;
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    public final static class ConsultationBuilder {

        public Consultation build() {
            return new Consultation(this);
        }

        private String id;
        private String description;
        private String notes;
        private Status timing;
        private List<String> languages;
        private List<String> genders;
        private List<String> categories;
        private List<String> keywords;
        private boolean online;
        private DeliveryMethod method;
        private DeliveryMethodOptions venue;

        public ConsultationBuilder withMethod(DeliveryMethod method) {
            this.method = method;
            return this;
        }

        public ConsultationBuilder withLanguages(List<String> languages) {
            this.languages = languages;
            return this;
        }

        public ConsultationBuilder withGenders(List<String> genders) {
            this.genders = genders;
            return this;
        }

        public ConsultationBuilder withVenue(DeliveryMethodOptions venue) {
            this.venue = venue;
            return this;
        }

        public ConsultationBuilder withCategories(List<String> categories) {
            this.categories = categories;
            return this;
        }

        public ConsultationBuilder withId(String id) {
            this.id = id;
            return this;
        }

        public ConsultationBuilder withOnline(boolean online) {
            this.online = online;
            return this;
        }

        public ConsultationBuilder withDescription(String description) {
            this.description = description;
            return this;
        }

        public ConsultationBuilder withKeywords(List<String> keywords) {
            this.keywords = keywords;
            return this;
        }

        public ConsultationBuilder withNotes(String notes) {
            this.notes = notes;
            return this;
        }

        public ConsultationBuilder withTiming(Status timing) {
            this.timing = timing;
            return this;
        }
    }

    public enum DeliveryMethod {
        CUSTOM("custom"),
        OTHER("other"),
        PRACTICE("practice"),
        HOME_VISIT("homeVisit"),
        VIDEO("video"),
        VISIT("visit"),
        UNKNOWN("unknown"),
        TELEPHONE("telephone");

        /**
         * Filled once by the static block below from each constant's string value; every constant
         * has a distinct value, so no entry overwrites another.
         */
        private static final Map<String, DeliveryMethod> deliveryMethodList = new HashMap<>();

        private String value;

        static {
            // Runs when the enum class initialises, after all constants exist, so every value is
            // present before any lookup.
            for (DeliveryMethod e : DeliveryMethod.values()) {
                deliveryMethodList.put(e.value, e);
            }
        }

        DeliveryMethod(String value) {
            this.value = value;
        }

        /**
         * Scans every key with equalsIgnoreCase, so "VIDEO", "video" and "Video" all give VIDEO,
         * and "homevisit" gives HOME_VISIT. Any string with no match returns OTHER, and so does
         * null, because equalsIgnoreCase is false for it; this method therefore never returns
         * null. The scan is linear over eight keys.
         */
        public static DeliveryMethod valueOfDeliveryMethod(String method) {

            for (String methodEntry:deliveryMethodList.keySet() ) {
                if (methodEntry.equalsIgnoreCase(method)) {
                    return deliveryMethodList.get(methodEntry);
                }
            }
            // Finds OTHER through its own value, "other", which the static block always stores.
            return deliveryMethodList.get(OTHER.getValue());
        }

        public String getValue() {
            return value;
        }

    }

    public enum Status {
        OTHER(0),
        PRACTICE(1),
        HOME_VISIT(2),
        VIDEO(3),
        VISIT(4),
        UNKNOWN(5),
        TELEPHONE(6);

        /**
         * Built like the DeliveryMethod map, but keyed by each constant's int code, 0 to 6.
         */
        private static final Map<Integer, Status> statusMap = new HashMap<>();

        private int value;

        static {
            for (Status e : Status.values()) {
                statusMap.put(e.value, e);
            }
        }

        Status(int value) {
            this.value = value;
        }

        /**
         * Overloads the enum's built-in valueOf(String) with an int lookup: 3 gives VIDEO, while 7
         * or -1 gives null rather than an exception, so callers must handle null.
         */
        public static Status valueOf(int statusCode) {
            return statusMap.get(statusCode);
        }

        public int getValue() {
            return value;
        }

    }
}
