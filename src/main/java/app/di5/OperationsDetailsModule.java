/*
 * Supplies a CustomTabsLauncher, constructing a new one on each call.
 */
package app.di5;

import app.util.CustomTabsLauncher;

public final class OperationsDetailsModule {
    public final CustomTabsLauncher provideDetails() {
        return new CustomTabsLauncher();
    }
}
