package app.banners;

import qw.a_2;
import qw.b_2;

/**
 * Each constant carries a string value. Every value except None starts with GoTo.
 */
public enum BannerAction {
    ACTION_APPOINTMENTS("GoToInternalAppointments"),
    ACTION_SERVICES("GoToInternalServices"),
    ACTION_SERVICE_DESCRIPTION("GoToInternalServiceDescription"),
    ACTION_SERVICE_CATEGORY("GoToInternalServiceCategory"),
    ACTION_HEALTH_ADVICE("GoToInternalHealthAdvice"),
    ACTION_ACCOUNT("GoToInternalAccount"),
    ACTION_EXTERNAL_LINK("GoToExternal"),
    ACTION_CDS_WIDGET("GoToCDS"),
    ACTION_NOMINATE_PHARMACY("GoToNominatePharmacy"),
    /**
     * ACTION_NONE carries "None", the same value as LinkType.NONE.
     */
    ACTION_NONE("None");

    private static final a_2 $ENTRIES = b_2.a(values());
    private final String value;

    BannerAction(String value) {
        this.value = value;
    }

    public static a_2<BannerAction> getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
