/*
 * Gson model for one topic category: its id, name, whether the user has opted in, and its full
 * Article objects.
 */
package app.article.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class TopicCategory {
    @SerializedName("topicCategoryId")
    private String topicCategoryId;
    @SerializedName("topicCategoryName")
    private String topicCategoryName;
    /**
     * Boxed Boolean, so getIsUserOpted can return null when the payload omits the key;
     * TopicCategoryView uses a primitive instead.
     */
    @SerializedName("isUserOpted")
    private Boolean isUserOpted;
    @SerializedName("articles")
    private List<Article> articles;

    public final List<Article> getArticles() {
        return articles;
    }

    public final String getTopicCategoryId() {
        return topicCategoryId;
    }

    public final String getTopicCategoryName() {
        return topicCategoryName;
    }

    public final Boolean getIsUserOpted() {
        return isUserOpted;
    }
}
