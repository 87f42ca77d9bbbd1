/*
 * Injects a ScreenTracker into a ClinicalSponsorFragment by assigning its navigationHelper field
 * directly.
 */
package app.garnoza;

import app.util.ScreenTracker;

public final class FooterViewSetter {
    public static void setFooter(ClinicalSponsorFragment sponsorFragment, ScreenTracker router) {
        sponsorFragment.navigationHelper = router;
    }
}
