/*
 * Gson model for a hub payload: an ArticleListItem list, a consent-prompt flag, and a
 * "topicCategories" list whose elements Gson builds as UserInfo.
 */
package app.article.model;

import com.google.gson.annotations.SerializedName;

import app.users.UserInfo;

import java.util.List;

public final class HubContent {
    @SerializedName("topicCategories")
    private List<UserInfo> topicCategories;
    @SerializedName("articles")
    private List<ArticleListItem> articles;
    /**
     * Boxed Boolean, so the getter returns null, not false, when the key is absent.
     */
    @SerializedName("showUserConsentPrompt")
    private Boolean showUserConsentPrompt;

    public final List<ArticleListItem> getArticles() {
        return articles;
    }

    public final Boolean getShowUserConsentPrompt() {
        return showUserConsentPrompt;
    }

    public final List<UserInfo> getTopicCategories() {
        return topicCategories;
    }
}
