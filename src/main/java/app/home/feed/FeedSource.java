/*
 * Tags where a feed item came from, each constant carrying the string getValue returns, such as
 * "YourReads" for FROM_YOUR_READS; getEntries gives the constants as a Kotlin EnumEntries list.
 */
package app.home.feed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FeedSource {
    FROM_YOUR_READS("YourReads"), FROM_TOPIC_CATEGORY("TopicCategoryPage"), FROM_YOUR_MEDICATION("YourMedication");
    private static final EnumEntries<FeedSource> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    FeedSource(String source) {
        this.value = source;
    }

    public static EnumEntries<FeedSource> getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
