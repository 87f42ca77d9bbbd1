/*
 * Gson model for one topic on a hub, with its sub-hub id, title, a ReadMoreLink, an item type and
 * its ArticleSummary list.
 */
package app.article.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class HubTopic {
    @SerializedName("subHubId")
    private String subHubId;
    @SerializedName("title")
    private String title;
    @SerializedName("readMore")
    private ReadMoreLink readMore;
    /**
     * Plain string rather than an enum, so any value in the payload is accepted as is.
     */
    @SerializedName("hubItemType")
    private String hubItemType;
    @SerializedName("articles")
    private List<ArticleSummary> articles;

    public final List<ArticleSummary> getArticles() {
        return articles;
    }

    public final String getHubItemType() {
        return hubItemType;
    }

    public final ReadMoreLink getReadMore() {
        return readMore;
    }

    public final String getSubHubId() {
        return subHubId;
    }

    public final String getTitle() {
        return title;
    }
}
