/*
 * Its injectPresenter method writes a ScreenTracker, the only value it sets, into a
 * MedicalSectionsFragment's package-private screenTracker field.
 */
package app.medicalrecords;

import app.util.ScreenTracker;

public final class MedicalSectionsViewInjector {
    public static void injectPresenter(MedicalSectionsFragment medicalSectionsFragment, ScreenTracker screenTracker) {
        medicalSectionsFragment.screenTracker = screenTracker;
    }
}
