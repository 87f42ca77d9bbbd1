/*
 * Immutable search body with a client type, a tag name and a list of TagFilter entries. Each entry
 * is serialized as a nested object holding tagIdentifier and value.
 */
package app.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class TagSearchRequest {
    @SerializedName("clientType")
    private final String clientType;
    @SerializedName("tagName")
    private final String tagName;
    @SerializedName("filterIdentifiers")
    private final List<TagFilter> filterIdentifiers;

    public TagSearchRequest(String clientType, String tagName, List<TagFilter> filterIdentifiers) {

        this.clientType = clientType;
        this.tagName = tagName;
        this.filterIdentifiers = filterIdentifiers;
    }
}
