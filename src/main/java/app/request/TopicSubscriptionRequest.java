/*
 * Immutable subscription body with an email, a topic name and id, a resumeOnDate string and a
 * client type.
 */
package app.request;

import com.google.gson.annotations.SerializedName;

public final class TopicSubscriptionRequest {
    @SerializedName("emailAddress")
    private final String emailAddress;
    @SerializedName("topicName")
    private final String topicName;
    /**
     * An int, so topicId always appears in the JSON.
     */
    @SerializedName("topicId")
    private final int topicId;
    /**
     * Passed through exactly as given; no date format is applied here.
     */
    @SerializedName("resumeOnDate")
    private final String resumeOnDate;
    @SerializedName("clientType")
    private final String clientType;

    public TopicSubscriptionRequest(String emailAddress, String topicName, int topicId, String resumeOnDate, String clientType) {
        this.emailAddress = emailAddress;
        this.topicName = topicName;
        this.topicId = topicId;
        this.resumeOnDate = resumeOnDate;
        this.clientType = clientType;
    }

}
