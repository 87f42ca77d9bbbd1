/*
 * Gson fills each field from the JSON key in its annotation, and there are no setters. A key
 * absent from the response leaves its getter returning null, so callers check before display.
 */
package app.article.model;

import com.google.gson.annotations.SerializedName;

/**
 * The sponsor of an article.
 */
public final class Sponsor {
    @SerializedName("title")
    private String title;
    @SerializedName("url")
    private String url;
    @SerializedName("description")
    private String description;
    @SerializedName("subtitle")
    private String subtitle;

    public final String getTitle() {
        return title;
    }

    public final String getUrl() {
        return url;
    }

    public final String getDescription() {
        return description;
    }

    public final String getSubtitle() {
        return subtitle;
    }
}
