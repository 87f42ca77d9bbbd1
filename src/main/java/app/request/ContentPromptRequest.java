package app.request;

import com.google.gson.annotations.SerializedName;

/**
 * POST /api/User/tracking body that updates the content-preference prompt flag.
 */
public final class ContentPromptRequest {
    @SerializedName("contentPreference")
    private final ConsentRequest contentPreference;

    public ContentPromptRequest(ConsentRequest contentPreference) {
        this.contentPreference = contentPreference;
    }
}
