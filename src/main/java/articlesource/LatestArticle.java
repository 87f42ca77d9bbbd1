package articlesource;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the latest-articles list (GET api/Read/articles/latest). The getters carry the
 * names LatestArticleWidgetPresenter reads, in the order it passes them to app.content.Article:
 * title, sub text (firstName), image (lastName), path below the articles site (email), topic
 * (phone) and publication date (address).
 */
public class LatestArticle {

    @SerializedName("title")
    private String title;
    @SerializedName("summary")
    private String firstName;
    @SerializedName("imageUrl")
    private String lastName;
    @SerializedName("path")
    private String email;
    @SerializedName("topic")
    private String phone;
    @SerializedName("publishedDate")
    private String address;

    public String getTitle() {
        return title;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }
}
