package app.ui3;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * On a back command this Navigator pops the fragment back stack while it holds more than one entry and the
 * current fragment is not the last step of a flow, such as a completed registration. Otherwise the base back
 * action runs.
 */
public abstract class FragmentBackNavigator extends ru.terrakok.cicerone.android.support.SupportAppNavigator {

    private FragmentManager fragmentManager;
    private int containerId;

    public FragmentBackNavigator(androidx.appcompat.app.AppCompatActivity activity, FragmentManager fragmentManager, int containerId) {
        super(activity, fragmentManager, containerId);

        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    @Override
    public void applyCommand(ru.terrakok.cicerone.commands.Command command){
        if (command instanceof ru.terrakok.cicerone.commands.Back) {
            // A pop needs at least two entries, so the root fragment is never popped here; at a
            // leaf fragment activityBack() runs instead.
            if (fragmentManager.getBackStackEntryCount() > 1 && !isLeafFragment()) {
                fragmentManager.popBackStack();
            } else {
                activityBack();
            }
        } else {
            super.applyCommand(command); // Other commands are handled by the base implementation
        }
    }

    private boolean isLeafFragment(){
        // Only a RegistrationCompleteFragment in containerId counts as the last step of a flow.
        Fragment current = fragmentManager.findFragmentById(containerId);
        if(current != null && current.getClass().getName().equals("app.gp.ui.RegistrationCompleteFragment")){
            return true;
        }
        return false;
    }
}
