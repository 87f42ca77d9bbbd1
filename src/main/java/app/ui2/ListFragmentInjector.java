/*
 * Assigns an RxBus directly to an OnBoardingItemFragment's rxBus field.
 */
package app.ui2;

import app.articles.RxBus;

public final class ListFragmentInjector {

    public static void injectRxBus(OnBoardingItemFragment instance, RxBus rxBus) {
        instance.rxBus = rxBus;
    }
}
