/*
 * Request body carrying the id of the card to make default, under the key newDefaultCardId.
 */
package app.request;

import com.google.gson.annotations.SerializedName;

public final class DefaultCardRequest {
    @SerializedName("newDefaultCardId")
    private final String newDefaultCardId;

    public DefaultCardRequest(String newDefaultCardId) {

        this.newDefaultCardId = newDefaultCardId;
    }
}
