/*
 * Top-level Gson model for a hub response, holding a version string, the hub details object and
 * the list of HubTopic entries, each getter returning null when its key is absent.
 */
package app.article.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class HubResponse {
    @SerializedName("version")
    private String version;
    @SerializedName("hubDetails")
    private HubDetails hubDetails;
    @SerializedName("topics")
    private List<HubTopic> topics;

    public final HubDetails getHubDetails() {
        return hubDetails;
    }

    public final List<HubTopic> getTopics() {
        return topics;
    }

    public final String getVersion() {
        return version;
    }
}
