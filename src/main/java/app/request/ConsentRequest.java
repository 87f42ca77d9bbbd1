/*
 * Request body holding one boolean, written by Gson under the key showUserConsentPrompt.
 */
package app.request;

import com.google.gson.annotations.SerializedName;

public final class ConsentRequest {
    @SerializedName("showUserConsentPrompt")
    private final boolean showUserConsentPrompt;

    public ConsentRequest(boolean showUserConsentPrompt) {

        this.showUserConsentPrompt = showUserConsentPrompt;
    }
}
