/*
 * Assigns the given RxBus to the fragment's viewModelFactory2 field.
 */
package app.linkage;

import app.articles.RxBus;

public final class ContainerInjector {

    public static void injectHelper(ContentPreferencesFragment fragment, RxBus helper) {
        fragment.viewModelFactory2 = helper;
    }
}
