/*
 * Static setters write a NominatedPharmacyFragment's presenter and navigator fields directly, from
 * the fragment's own package, which Java requires for reaching package-private fields.
 */
package app.linkage;

import app.util.ScreenTracker;
import appointment.mvp.ProviderListPresenter;

/**
 * Sets NominatedPharmacyFragment's package-private fields, as Dagger's members injector does.
 */
public final class NominatedPharmacyFragmentInjector {

    /**
     * No instances; the setters are called statically.
     */
    private NominatedPharmacyFragmentInjector() {
    }

    public static void setPresenter(NominatedPharmacyFragment instance, ProviderListPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void setNavigator(NominatedPharmacyFragment instance, ScreenTracker navigator) {
        instance.navigator = navigator;
    }
}
