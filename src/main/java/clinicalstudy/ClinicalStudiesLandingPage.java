/*
 * Holds the research landing page response as Gson fills it: each field is set from the JSON key
 * in its annotation and is only read back through a getter. A key missing from the response leaves
 * its field null, or false for the flag.
 */
package clinicalstudy;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * GET /api/ClinicalStudies/landingpage: the research page's articles, video and the two markdown
 * descriptions (with and without the research consent).
 */
public final class ClinicalStudiesLandingPage {
    @SerializedName("articles")
    private List<SessionItem> sessions;
    /**
     * Filled from the videoEnabled key, so isConsentGiven returns that flag as the response sends
     * it.
     */
    @SerializedName("videoEnabled")
    private boolean consentGiven;
    @SerializedName("videoUrl")
    private String videoUrl;
    @SerializedName("descriptionMarkdownWithConsent")
    private String descriptionWithConsent;
    @SerializedName("descriptionMarkdownWithoutConsent")
    private String descriptionWithoutConsent;
    @SerializedName("ctaText")
    private String ctaText;

    public List<SessionItem> getSessions() {
        return sessions;
    }

    public boolean isConsentGiven() {
        return consentGiven;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getDescriptionWithConsent() {
        return descriptionWithConsent;
    }

    public String getDescriptionWithoutConsent() {
        return descriptionWithoutConsent;
    }

    public String getCtaText() {
        return ctaText;
    }
}
