/*
 * Lists hub routes, now a single COVID_19 constant whose getNavigation returns its path string;
 * getEntries exposes the constants as a Kotlin EnumEntries list.
 */
package app.home.feed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum HubRoute {
    COVID_19("/hubs/covid19");
    private static final EnumEntries<HubRoute> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String navigation;

    HubRoute(String navigation) {
        this.navigation = navigation;
    }

    public static EnumEntries<HubRoute> getEntries() {
        return $ENTRIES;
    }

    public final String getNavigation() {
        return navigation;
    }
}
