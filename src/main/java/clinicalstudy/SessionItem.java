package clinicalstudy;

import com.google.gson.annotations.SerializedName;

/**
 * An article of the research landing page. The getters carry the names ContactMapper reads; the
 * JSON keys are the article keys (as in app.article.model.ArticleListItem).
 */
public final class SessionItem {
    @SerializedName("articleId")
    private String sessionId;
    @SerializedName("title")
    private String startTime;
    @SerializedName("imgUrl")
    private String endTime;
    @SerializedName("url")
    private String venue;
    @SerializedName("date")
    private String clinician;
    @SerializedName("author")
    private String status;
    @SerializedName("shortTitle")
    private String notes;

    public String getSessionId() {
        return sessionId;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getVenue() {
        return venue;
    }

    public String getClinician() {
        return clinician;
    }

    public String getStatus() {
        return status;
    }

    public String getNotes() {
        return notes;
    }
}
