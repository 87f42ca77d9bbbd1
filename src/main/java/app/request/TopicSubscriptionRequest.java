package app.request;

import com.google.gson.annotations.SerializedName;

public final class TopicSubscriptionRequest {
    @SerializedName("emailAddress")
    private final String emailAddress;
    @SerializedName("topicName")
    private final String topicName;
    @SerializedName("topicId")
    private final int topicId;
    @SerializedName("resumeOnDate")
    private final String resumeOnDate;
    @SerializedName("clientType")
    private final String clientType;

    /**
     * Arguments are email, topic name, topic id, resume-on date, and client type. resumeOnDate is
     * a plain string, so the caller must match its format.
     */
    public TopicSubscriptionRequest(String str, String str2, int i, String str3, String str4) {
        this.emailAddress = str;
        this.topicName = str2;
        this.topicId = i;
        this.resumeOnDate = str3;
        this.clientType = str4;
    }

}
