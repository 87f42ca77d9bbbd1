package app.request;

import com.google.gson.annotations.SerializedName;

/**
 * One tag id and value pair. TagSearchRequest sends a list of these.
 */
public final class TagFilter {
    @SerializedName("tagIdentifier")
    private final String tagIdentifier;
    @SerializedName("value")
    private final String value;

    public TagFilter(String str, String str2) {

        this.tagIdentifier = str;
        this.value = str2;
    }
}
