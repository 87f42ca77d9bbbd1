/*
 * Static setters that assign the router and view-model factory fields of a BaseScreenFragment from
 * outside the class.
 */
package app.payment;

import androidx.lifecycle.ViewModelProvider;

import app.util.CustomTabsLauncher;

public final class BaseScreenFragmentInjector {

    public static void injectRouter(BaseScreenFragment instance, CustomTabsLauncher router) {
        instance.router = router;
    }

    public static void injectViewModelFactory(BaseScreenFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
