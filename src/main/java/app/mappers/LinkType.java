package app.mappers;

/**
 * This enum provides link types.
 *
 * @property type The string representation of a link type
 */

public enum LinkType {
    EXTERNAL("External"),
    INTERNAL("Internal");

    /**
     * Built once from values() when the enum loads, so it follows declaration order.
     */
    private static final kotlin.enums.EnumEntries<LinkType> ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String type;

    LinkType(String linkType) {
        this.type = linkType;
    }

    public static kotlin.enums.EnumEntries<LinkType> getEntries() {
        return ENTRIES;
    }

    /**
     * Get the string representation of a link type
     *
     * @return The string representation of a link type
     */
    public final String getType() {
        // Returns the display string ("External" or "Internal"), not the constant name. Renaming a
        // constant leaves it unchanged.
        return type;
    }
}
