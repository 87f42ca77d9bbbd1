/*
 * One tag filter, an identifier with its value, sent as an element of TagSearchRequest's
 * filterIdentifiers list.
 */
package app.request;

import com.google.gson.annotations.SerializedName;

public final class TagFilter {
    @SerializedName("tagIdentifier")
    private final String tagIdentifier;
    @SerializedName("value")
    private final String value;

    public TagFilter(String tagIdentifier, String value) {

        this.tagIdentifier = tagIdentifier;
        this.value = value;
    }
}
