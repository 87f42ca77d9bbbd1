/*
 * Maps banner types to string codes. Promo, external-link promo, CDS, link and pharmacy-nomination
 * kinds each come as a banner and a card variant, plus UNKNOWN.
 */
package app.banners;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BannerType {
    PROMO_BANNER("PromoBanner"),
    PROMO_BANNER_WITH_EXTERNAL_LINK("PromoBannerWithExternalLink"),
    CDS_BANNER("CdsBanner"),
    LINK_BANNER("LinkBanner"),
    PROMO_CARD("PromoCard"),
    PROMO_CARD_WITH_EXTERNAL_LINK("PromoCardWithExternalLink"),
    CDS_CARD("CdsCard"),
    LINK_CARD("LinkCard"),
    /**
     * This code carries a Banner suffix that the constant name lacks, so looking it up by name and
     * looking it up by value do not line up.
     */
    NOMINATE_PHARMACY("NominatePharmacyBanner"),
    NOMINATE_PHARMACY_CARD("NominatePharmacyCard"),
    UNKNOWN("UNKNOWN");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    BannerType(String value) {
        this.value = value;
    }

    public static EnumEntries<BannerType> getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
