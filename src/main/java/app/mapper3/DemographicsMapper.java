/*
 * Copies the seventeen string fields of app.cards.CardParams into a promo.CardParams in the same
 * order, turning each null, and each field of a null input, into an empty string. The reverse
 * conversion returns null.
 */
package app.mapper3;

import app.cards.CardParams;

public final class DemographicsMapper extends Mapper<CardParams, promo.CardParams> {

    @Override
    public promo.CardParams map(CardParams cardParams) {
        String serviceId;
        String showCta;
        String ctaText;
        String eventName;
        String colorCode;
        String imageUrl;
        String mobileImageUrl;
        String nativeImageUrl;
        String redirectUrl;
        String cdsUrl;
        String btnBackgroundColor;
        String ctaBackgroundColor;
        String url;
        String urlType;
        String tags;
        String topicCategoryId;
        String cohortId;
        promo.CardParams result;
        // serviceId is read before the constructor call; the other sixteen are read inside the
        // argument list, each getter called once through an assignment and then null-tested.
        serviceId = cardParams != null ? cardParams.getServiceId() : null;
        // Arguments are positional, so their order must match the promo.CardParams constructor.
        // For example, a null input produces seventeen empty strings, and showCta stays a string,
        // "" when absent.
        result = new promo.CardParams(
                (serviceId != null ? serviceId : ""),
                ((showCta = cardParams != null ? cardParams.getShowCta() : null) != null ? showCta : ""),
                ((ctaText = cardParams != null ? cardParams.getCtaText() : null) != null ? ctaText : ""),
                ((eventName = cardParams != null ? cardParams.getEventName() : null) != null ? eventName : ""),
                ((colorCode = cardParams != null ? cardParams.getColorCode() : null) != null ? colorCode : ""),
                ((imageUrl = cardParams != null ? cardParams.getImageUrl() : null) != null ? imageUrl : ""),
                ((mobileImageUrl = cardParams != null ? cardParams.getMobileImageUrl() : null) != null ? mobileImageUrl : ""),
                ((nativeImageUrl = cardParams != null ? cardParams.getNativeImageUrl() : null) != null ? nativeImageUrl : ""),
                ((redirectUrl = cardParams != null ? cardParams.getRedirectUrl() : null) != null ? redirectUrl : ""),
                ((cdsUrl = cardParams != null ? cardParams.getCdsUrl() : null) != null ? cdsUrl : ""),
                ((btnBackgroundColor = cardParams != null ? cardParams.getBtnBackgroundColor() : null) != null ? btnBackgroundColor : ""),
                ((ctaBackgroundColor = cardParams != null ? cardParams.getCtaBackgroundColor() : null) != null ? ctaBackgroundColor : ""),
                ((url = cardParams != null ? cardParams.getUrl() : null) != null ? url : ""),
                ((urlType = cardParams != null ? cardParams.getUrlType() : null) != null ? urlType : ""),
                ((tags = cardParams != null ? cardParams.getTags() : null) != null ? tags : ""),
                ((topicCategoryId = cardParams != null ? cardParams.getTopicCategoryId() : null) != null ? topicCategoryId : ""),
                ((cohortId = cardParams != null ? cardParams.getCohortId() : null) != null ? cohortId : ""));
        return result;
    }

    @Override
    public CardParams reverse(promo.CardParams params) {
        return null;
    }

}
