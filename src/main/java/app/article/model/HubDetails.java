/*
 * Gson fills each field from the JSON key in its annotation, and there are no setters, so values
 * come only from deserialisation. A missing key leaves the matching getter returning null.
 */
package app.article.model;

import com.google.gson.annotations.SerializedName;

/**
 * The header of a hub (api/Hub/{id}): its title, description, images and web address.
 */
public final class HubDetails {
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    @SerializedName("image")
    private String image;
    @SerializedName("icon")
    private String icon;
    @SerializedName("url")
    private String url;

    public final String getTitle() {
        return title;
    }

    public final String getDescription() {
        return description;
    }

    public final String getImage() {
        return image;
    }

    public final String getIcon() {
        return icon;
    }

    public final String getUrl() {
        return url;
    }
}
