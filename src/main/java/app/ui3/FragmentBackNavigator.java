package app.ui3;

import androidx.fragment.app.w_2;

import app.gp.ui.RegistrationCompleteFragment;

/**
 * On a back command this Navigator pops the fragment back stack while it holds more than one entry and the
 * current fragment is not the last step of a flow, such as a completed registration. Otherwise the base back
 * action runs.
 */
public abstract class FragmentBackNavigator extends t10.a_2 {

    private w_2 fragmentManager;
    private int containerId;

    public FragmentBackNavigator(androidx.appcompat.app.d_2 activity, w_2 fragmentManager, int containerId) {
        super(activity, fragmentManager, containerId);

        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    @Override
    public void a(u10.c_2 command){
        if (command instanceof u10.a_2) {
            // A pop needs at least two entries, so the root fragment is never popped here; at a
            // leaf fragment e() runs instead.
            if (fragmentManager.r0() > 1 && !isLeafFragment()) {
                fragmentManager.h1();
            } else {
                e();
            }
        } else {
            super.a(command); // Other commands are handled by the base implementation
        }
    }

    private boolean isLeafFragment(){
        // Only a RegistrationCompleteFragment in containerId counts as the last step of a flow.
        if(fragmentManager.j0(containerId) instanceof RegistrationCompleteFragment){
            return true;
        }
        return false;
    }
}
