/*
 * Carries the compact fields of one listed article, namely id, titles, image, link, date and
 * author, read by Gson from the key in each @SerializedName. All values stay strings exactly as
 * received, and a field stays null when its key is missing; HubContent and TopicCategoryView hold
 * lists of it.
 */
package app.article.model;

import com.google.gson.annotations.SerializedName;

public final class ArticleListItem {
    @SerializedName("articleId")
    private String articleId;
    @SerializedName("title")
    private String title;
    @SerializedName("imgUrl")
    private String imgUrl;
    @SerializedName("url")
    private String url;
    @SerializedName("date")
    private String date;
    @SerializedName("author")
    private String author;
    @SerializedName("shortTitle")
    private String shortTitle;

    public final String getArticleId() {
        return articleId;
    }

    public final String getAuthor() {
        return author;
    }

    public final String getDate() {
        return date;
    }

    public final String getImgUrl() {
        return imgUrl;
    }

    public final String getShortTitle() {
        return shortTitle;
    }

    public final String getTitle() {
        return title;
    }

    public final String getUrl() {
        return url;
    }
}
