/*
 * Static setters that assign a browser launcher and a ViewModel factory straight to
 * ErrorBottomSheetFragment's fields. They only assign, so they must run before the fragment reads
 * those fields.
 */
package app.payment;

import androidx.lifecycle.ViewModelProvider;

import app.util.CustomTabsLauncher;

/**
 * Helper for injecting dependencies into field injected fragments.
 */
public final class FragmentFieldInjectors {

    /**
     * Injects dependencies into ErrorBottomSheetFragment.
     */
    public static void setCoordinator(
            ErrorBottomSheetFragment fragment,
            CustomTabsLauncher coordinator) {
        fragment.browserUtil = coordinator;
    }

    public static void setViewModelFactory(
            ErrorBottomSheetFragment fragment,
            ViewModelProvider.Factory factory) {
        fragment.viewModelFactory = factory;
    }

}
