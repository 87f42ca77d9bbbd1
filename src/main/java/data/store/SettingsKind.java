/*
 * Two setting kinds, with a Kotlin EnumEntries list built once from values() for Kotlin callers.
 */
package data.store;

public enum SettingsKind {

    REGEX,
    GLOBAL_SETTINGS;

    private static final kotlin.enums.EnumEntries<SettingsKind> entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<SettingsKind> getEntries () {
        return entries;
    }

}
