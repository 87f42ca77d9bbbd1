/*
 * Gson model holding a single boolean, read from the JSON key showResearchManagerConsentPrompt,
 * that is set once at construction.
 */
package app.research2;

import com.google.gson.annotations.SerializedName;

public final class ResearchConsentFlag {

    @SerializedName("showResearchManagerConsentPrompt")
    private final boolean showResearchManagerConsentPrompt;

    public ResearchConsentFlag(boolean showResearchManagerConsentPrompt) {
        this.showResearchManagerConsentPrompt = showResearchManagerConsentPrompt;
    }
}
