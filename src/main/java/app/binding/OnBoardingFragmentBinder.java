/*
 * Dagger injector for OnBoardingFragment, whose nested Listener is the factory Dagger uses to
 * create it.
 */
package app.binding;

import dagger.android.AndroidInjector;
import app.ui2.OnBoardingFragment;

public interface OnBoardingFragmentBinder extends AndroidInjector<OnBoardingFragment> {
    interface Listener extends AndroidInjector.Factory<OnBoardingFragment> {
    }
}
