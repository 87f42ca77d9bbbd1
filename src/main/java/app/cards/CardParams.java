package app.cards;

import cc.c_2;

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
    @c_2("serviceId")
    private String serviceId;

    /**
     * The key and field use the upper-case "CTA", while the getter below is named getShowCta.
     */
    @c_2("showCTA")
    private String showCTA;

    @c_2("ctaText")
    private String ctaText;

    @c_2("eventName")
    private String eventName;

    @c_2("colorCode")
    private String colorCode;

    @c_2("imageUrl")
    private String imageUrl;

    @c_2("mobileImageUrl")
    private String mobileImageUrl;

    @c_2("nativeImageUrl")
    private String nativeImageUrl;

    @c_2("redirectUrl")
    private String redirectUrl;

    @c_2("cdsUrl")
    private String cdsUrl;

    @c_2("btnBackgroundColor")
    private String btnBackgroundColor;

    @c_2("ctaBackgroundColor")
    private String ctaBackgroundColor;

    @c_2("url")
    private String url;

    @c_2("urlType")
    private String urlType;

    @c_2("tags")
    private String tags;

    /**
     * This key is all lower case ("topiccategoryid"), unlike the camel-case field name. Changing
     * either one breaks the pairing.
     */
    @c_2("topiccategoryid")
    private String topicCategoryId;

    /**
     * This key is also lower case ("cohortid"), unlike the field.
     */
    @c_2("cohortid")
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
