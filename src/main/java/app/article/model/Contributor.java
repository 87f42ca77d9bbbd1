/*
 * Gson fills each field from the JSON key named in its annotation; a key missing from the response
 * leaves that getter returning null.
 */
package app.article.model;

import com.google.gson.annotations.SerializedName;

/**
 * A contributor of an article (reviewer, editor).
 */
public final class Contributor {
    @SerializedName("name")
    private String name;
    @SerializedName("description")
    private String description;
    @SerializedName("title")
    private String title;

    public final String getName() {
        return name;
    }

    public final String getDescription() {
        return description;
    }

    public final String getTitle() {
        return title;
    }
}
