/*
 * Immutable body setting whether the user is opted into a topic category, with a getter for the
 * flag.
 */
package app.request;

import com.google.gson.annotations.SerializedName;

public final class TopicOptRequest {

    @SerializedName("topicCategoryId")
    private final String topicCategoryId;
    /**
     * A primitive boolean, so it is always written as true or false.
     */
    @SerializedName("isUserOpted")
    private final boolean isUserOpted;

    public TopicOptRequest(String topicCategoryId, boolean isUserOpted) {

        this.topicCategoryId = topicCategoryId;
        this.isUserOpted = isUserOpted;
    }

    public final boolean isUserOpted() {
        return this.isUserOpted;
    }
}
