/*
 * Entries are made only through the nested Builder. Each chained method stores one field and
 * returns the builder, and build passes the builder to the private constructor, which copies every
 * field. getAttribute and getAttributes are second names for gender and languages. Equality and
 * hash code look at id alone.
 */
package app.model7;

import java.util.List;

/**
 * A bookable user (session holder) of the practice's appointment properties: id, name, gender,
 * spoken languages and user type; the id is also the entry's code, type code and filter value,
 * and the name its label and, unless a title is set, its title. Labels entries (PhoneMapper) carry
 * only title, subtitle and footer.
 */
public class BookingEntry {

    private final String id;
    private final String name;
    private final CodedAttribute gender;
    private final List<CodedAttribute> languages;
    private final String accountType;
    private final String title;
    private final String subtitle;
    private final String footer;

    /**
     * Copies references, so the entry holds the same languages list object the builder was given;
     * any field the builder never set stays null.
     */
    private BookingEntry(Builder builder) {
        this.id = builder.id;
        this.name = builder.name;
        this.gender = builder.gender;
        this.languages = builder.languages;
        this.accountType = builder.accountType;
        this.title = builder.title;
        this.subtitle = builder.subtitle;
        this.footer = builder.footer;
    }

    public String getId() {
        return id;
    }

    public String getValue() {
        return id;
    }

    public String getLabel() {
        return name;
    }

    public CodedAttribute getGender() {
        return gender;
    }

    public CodedAttribute getAttribute() {
        return gender;
    }

    public List<CodedAttribute> getLanguages() {
        return languages;
    }

    public List<CodedAttribute> getAttributes() {
        return languages;
    }

    public String getTypeCode() {
        return id;
    }

    public String getCode() {
        return id;
    }

    /**
     * With no title set, the name is used instead: name "Nurse" and no title give "Nurse", while
     * setTitle("Triage") gives "Triage".
     */
    public String getTitle() {
        return title != null ? title : name;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getFooter() {
        return footer;
    }

    /**
     * Entries are the same user when their ids match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BookingEntry)) return false;
        BookingEntry that = (BookingEntry) o;
        // Two entries with null ids are equal. Entries with the same id are equal even when their
        // name, title or attributes differ, so a set keeps only the first one added.
        return id != null ? id.equals(that.id) : that.id == null;
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0, which agrees with equals treating two null ids as equal.
        return id != null ? id.hashCode() : 0;
    }

    public static final class Builder {
        private String id;
        private String name;
        private CodedAttribute gender;
        private List<CodedAttribute> languages;
        private String accountType;
        private String title;
        private String subtitle;
        private String footer;

        public Builder withId(String id) {
            this.id = id;
            return this;
        }

        public Builder withName(String name) {
            this.name = name;
            return this;
        }

        public Builder withGender(CodedAttribute gender) {
            this.gender = gender;
            return this;
        }

        public Builder withLanguages(List<CodedAttribute> languages) {
            this.languages = languages;
            return this;
        }

        public Builder withAccountType(String accountType) {
            this.accountType = accountType;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public Builder setFooter(String footer) {
            this.footer = footer;
            return this;
        }

        /**
         * Each call makes a new entry from the builder's current fields, so one builder can
         * produce several entries, and later builder calls do not change entries already built.
         */
        public BookingEntry build() {
            return new BookingEntry(this);
        }
    }
}
