/*
 * Gson model that maps the JSON key researchManager to a nested ResearchConsentFlag object.
 */
package app.research2;

import com.google.gson.annotations.SerializedName;

public final class ResearchConfig {

    @SerializedName("researchManager")
    private final ResearchConsentFlag researchManager;

    public ResearchConfig(ResearchConsentFlag researchManager) {
        this.researchManager = researchManager;
    }
}
