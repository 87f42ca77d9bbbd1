/*
 * Holds one article read from JSON by Gson, which matches each field to the key in its
 * @SerializedName and fills it by reflection, as the class has no constructor or setters. Every
 * getter simply returns its field, so any key absent from the payload makes the matching getter
 * return null.
 */
package app.article.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class Article {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("introduction")
    private String introduction;
    @SerializedName("url")
    private String url;
    @SerializedName("thumbnailUrl")
    private String thumbnailUrl;
    /**
     * Kept as the raw string from the payload; no date parsing happens here.
     */
    @SerializedName("datePublished")
    private String datePublished;
    /**
     * Gson matches keys case-sensitively, so this list is filled only from a capitalised "Authors"
     * key, unlike the lower-case keys around it.
     */
    @SerializedName("Authors")
    private List<Author> authors;
    /**
     * Boxed Integer rather than int, so a missing value stays null instead of defaulting to zero.
     */
    @SerializedName("timeRequired")
    private Integer timeRequired;
    @SerializedName("headline")
    private String headline;
    @SerializedName("text")
    private String text;
    /**
     * As with the authors list, filled only from the capitalised "Contributors" key.
     */
    @SerializedName("Contributors")
    private List<Contributor> contributors;
    @SerializedName("sponsor")
    private Sponsor sponsor;
    @SerializedName("articleUrl")
    private String articleUrl;
    @SerializedName("pdfUrl")
    private String pdfUrl;
    @SerializedName("originalAuthor")
    private OriginalAuthor originalAuthor;
    @SerializedName("originalDateCreated")
    private String originalDateCreated;
    @SerializedName("contentfulId")
    private String contentfulId;

    public final String getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final String getIntroduction() {
        return introduction;
    }

    public final String getUrl() {
        return url;
    }

    public final String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public final String getDatePublished() {
        return datePublished;
    }

    public final List<Author> getAuthors() {
        return authors;
    }

    public final Integer getTimeRequired() {
        return timeRequired;
    }

    public final String getHeadline() {
        return headline;
    }

    public final String getText() {
        return text;
    }

    public final List<Contributor> getContributors() {
        return contributors;
    }

    public final Sponsor getSponsor() {
        return sponsor;
    }

    public final String getArticleUrl() {
        return articleUrl;
    }

    public final String getPdfUrl() {
        return pdfUrl;
    }

    public final OriginalAuthor getOriginalAuthor() {
        return originalAuthor;
    }

    public final String getOriginalDateCreated() {
        return originalDateCreated;
    }

    public final String getContentfulId() {
        return contentfulId;
    }
}
