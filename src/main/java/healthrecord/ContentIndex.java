/*
 * Gson model of a content index read from JSON. Only availableContent and the flag under the key
 * isCoreSummaryCareRecord have getters; firstContent and isAvailable are parsed but not exposed.
 */
package healthrecord;

public class ContentIndex {
    @com.google.gson.annotations.SerializedName("firstContent") private int firstContent;
    @com.google.gson.annotations.SerializedName("availableContent") private ContentItem[] availableContent;
    @com.google.gson.annotations.SerializedName("isAvailable") private boolean available;
    @com.google.gson.annotations.SerializedName("isCoreSummaryCareRecord") private boolean coreSummaryCareRecord;

    public ContentItem[] getAvailableContent() {
        return availableContent;
    }

    public boolean isCoreSummaryCareRecord() {
        return coreSummaryCareRecord;
    }
}
