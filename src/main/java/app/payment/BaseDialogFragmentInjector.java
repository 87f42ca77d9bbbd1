package app.payment;

import app.util.CustomTabsLauncher;

/**
 * Helper for injecting dependencies into field injected fragments.
 */
public final class BaseDialogFragmentInjector {

    /**
     * Injects dependencies into BaseDialogFragment.
     */
    public static void setCoordinator(
            BaseDialogFragment fragment,
            CustomTabsLauncher coordinator) {
        // Stores the launcher in the public coordinator field with no null check.
        fragment.coordinator = coordinator;
    }

}
