/*
 * Gson model for a topic category screen: id, name, link, an ArticleListItem list, and flags for
 * whether the user follows the category and whether a follow button is shown.
 */
package app.article.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class TopicCategoryView {
    @SerializedName("topicCategoryId")
    private String topicCategoryId;
    @SerializedName("topicCategoryName")
    private String topicCategoryName;
    /**
     * Primitive booleans here, unlike TopicCategory, so a missing key reads as false rather than
     * null.
     */
    @SerializedName("isUserOpted")
    private boolean isUserOpted;
    @SerializedName("showFollowButton")
    private boolean showFollowButton;
    @SerializedName("url")
    private String url;
    @SerializedName("articles")
    private List<ArticleListItem> articles;

    public final List<ArticleListItem> getArticles() {
        return articles;
    }

    public final boolean getShowFollowButton() {
        return showFollowButton;
    }

    public final String getTopicCategoryId() {
        return topicCategoryId;
    }

    public final String getTopicCategoryName() {
        return topicCategoryName;
    }

    public final String getUrl() {
        return url;
    }

    public final boolean isUserOpted() {
        return isUserOpted;
    }
}
