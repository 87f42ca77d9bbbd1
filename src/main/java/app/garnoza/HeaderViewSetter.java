/*
 * Injects a ScreenTracker into a ClinicalInformationFragment by setting its navigationHelper field
 * directly.
 */
package app.garnoza;

import app.util.ScreenTracker;

public final class HeaderViewSetter {
    public static void setHeader(ClinicalInformationFragment fragment, ScreenTracker router) {
        fragment.navigationHelper = router;
    }
}
