package app.cards;

import com.google.gson.annotations.SerializedName;

/**
 * This class contains specific parameters for a dynamic card.
 *
 * @property serviceId The service ID.
 * @property showCTA Flag to hide or show the call to action button.
 * @property ctaText The text displayed on the call to action button, if applicable.
 * @property eventName The name of the event if applicable.
 * @property colorCode The color code for the card.
 * @property imageUrl The URL for the card image.
 * @property mobileImageUrl The URL for the card image on mobile.
 * @property nativeImageUrl The URL for the native card image.
 * @property redirectUrl The URL to redirect the user to.
 * @property cdsUrl The CDS URL.
 * @property btnBackgroundColor The background color of the button, if applicable.
 * @property ctaBackgroundColor The background color of the call to action button, if applicable.
 * @property url The URL of the card content if applicable.
 * @property urlType The URL type of the card content if applicable.
 * @property tags The tags associated with the card.
 * @property topicCategoryId The ID for the topic category.
 * @property cohortId The ID for the cohort.
 */
public final class CardParams {
    /**
     * Every parameter is held as a String, including showCTA and tags, so callers do their own
     * parsing.
     */
    @SerializedName("serviceId")
    private String serviceId;

    /**
     * The key and field use the upper-case "CTA", while the getter below is named getShowCta.
     */
    @SerializedName("showCTA")
    private String showCTA;

    @SerializedName("ctaText")
    private String ctaText;

    @SerializedName("eventName")
    private String eventName;

    @SerializedName("colorCode")
    private String colorCode;

    @SerializedName("imageUrl")
    private String imageUrl;

    @SerializedName("mobileImageUrl")
    private String mobileImageUrl;

    @SerializedName("nativeImageUrl")
    private String nativeImageUrl;

    @SerializedName("redirectUrl")
    private String redirectUrl;

    @SerializedName("cdsUrl")
    private String cdsUrl;

    @SerializedName("btnBackgroundColor")
    private String btnBackgroundColor;

    @SerializedName("ctaBackgroundColor")
    private String ctaBackgroundColor;

    @SerializedName("url")
    private String url;

    @SerializedName("urlType")
    private String urlType;

    @SerializedName("tags")
    private String tags;

    /**
     * This key is all lower case ("topiccategoryid"), unlike the camel-case field name. Changing
     * either one breaks the pairing.
     */
    @SerializedName("topiccategoryid")
    private String topicCategoryId;

    /**
     * This key is also lower case ("cohortid"), unlike the field.
     */
    @SerializedName("cohortid")
    private String cohortId;

    /**
     * Plain getters with no defaults. Any parameter may be null.
     */
    public final String getBtnBackgroundColor() {
        return btnBackgroundColor;
    }

    public final String getCdsUrl() {
        return cdsUrl;
    }

    public final String getCohortId() {
        return cohortId;
    }

    public final String getColorCode() {
        return colorCode;
    }

    public final String getCtaBackgroundColor() {
        return ctaBackgroundColor;
    }

    public final String getCtaText() {
        return ctaText;
    }

    public final String getEventName() {
        return eventName;
    }

    public final String getRedirectUrl() {
        return redirectUrl;
    }

    public final String getImageUrl() {
        return imageUrl;
    }

    public final String getMobileImageUrl() {
        return mobileImageUrl;
    }

    public final String getNativeImageUrl() {
        return nativeImageUrl;
    }

    public final String getServiceId() {
        return serviceId;
    }

    /**
     * Returns the raw string. It is never converted to a boolean here.
     */
    public final String getShowCta() {
        return showCTA;
    }

    public final String getTags() {
        return tags;
    }

    public final String getTopicCategoryId() {
        return topicCategoryId;
    }

    public final String getUrl() {
        return url;
    }

    public final String getUrlType() {
        return urlType;
    }
}
