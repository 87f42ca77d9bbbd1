/*
 * Gson model for a link's display text and target URL, the type of HubTopic's readMore.
 */
package app.article.model;

import com.google.gson.annotations.SerializedName;

public final class ReadMoreLink {
    @SerializedName("text")
    private String text;
    @SerializedName("url")
    private String url;

    public final String getText() {
        return text;
    }

    public final String getUrl() {
        return url;
    }
}
