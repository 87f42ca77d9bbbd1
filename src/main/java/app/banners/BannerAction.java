/*
 * Maps each banner action to the string code it carries. The actions cover internal destinations
 * such as appointments, services, health advice and account, plus an external link, a CDS widget,
 * pharmacy nomination and no action.
 */
package app.banners;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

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
    ACTION_NONE("None");

    /**
     * Built once from values() when the class loads, so every getEntries call hands out the same
     * list in declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    BannerAction(String value) {
        this.value = value;
    }

    public static EnumEntries<BannerAction> getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
