package app.binding;

import app.binder.Binder;
import app.ui2.OnBoardingFragment;

/**
 * Binder contract for OnBoardingFragment, with a Listener typed to the same fragment.
 */
public interface OnBoardingFragmentBinder extends Binder<OnBoardingFragment> {
    interface Listener extends Binder.Listener<OnBoardingFragment> {
    }
}
