// Stand-in for Cicerone 5's SupportAppNavigator (ru.terrakok:cicerone, not served): only the members the app calls.
package ru.terrakok.cicerone.android.support;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

import ru.terrakok.cicerone.Navigator;
import ru.terrakok.cicerone.commands.Back;
import ru.terrakok.cicerone.commands.BackTo;
import ru.terrakok.cicerone.commands.Command;
import ru.terrakok.cicerone.commands.Forward;
import ru.terrakok.cicerone.commands.Replace;

/**
 * Carries out commands on an activity: a screen key gives either an Intent (another activity is
 * started) or a Fragment (shown in containerId, each forward step on the back stack under its
 * key). Back at the root screen finishes the activity.
 */
public abstract class SupportAppNavigator implements Navigator {

    private final FragmentActivity activity;
    private final FragmentManager fragmentManager;
    private final int containerId;

    /** Keys and back stack ids of the fragment screens, kept in step with the commands applied. */
    private final List<String> stackKeys = new ArrayList<>();
    private final List<Integer> stackIds = new ArrayList<>();

    public SupportAppNavigator(FragmentActivity activity, FragmentManager fragmentManager, int containerId) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    /** Returns the activity for a screen key, or null when the key is a fragment screen. */
    protected abstract Intent createActivityIntent(String screenKey, Object data);

    protected abstract Fragment createFragment(String screenKey, Object data);

    @Override
    public void applyCommands(Command[] commands) {
        readBackStack();
        for (Command command : commands) {
            applyCommand(command);
        }
    }

    protected void applyCommand(Command command) {
        if (command instanceof Forward) {
            Forward forward = (Forward) command;
            forward(forward.getScreenKey(), forward.getTransitionData());
        } else if (command instanceof Replace) {
            Replace replace = (Replace) command;
            replace(replace.getScreenKey(), replace.getTransitionData());
        } else if (command instanceof BackTo) {
            backTo(((BackTo) command).getScreenKey());
        } else if (command instanceof Back) {
            back();
        }
    }

    protected void activityBack() {
        activity.finish();
    }

    private void readBackStack() {
        if (!fragmentManager.isStateSaved()) {
            try {
                fragmentManager.executePendingTransactions();
            } catch (IllegalStateException alreadyExecuting) {
                // Called from inside a transaction: the stack read below is what has run so far.
            }
        }
        stackKeys.clear();
        stackIds.clear();
        for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
            FragmentManager.BackStackEntry entry = fragmentManager.getBackStackEntryAt(i);
            stackKeys.add(entry.getName());
            stackIds.add(entry.getId());
        }
    }

    private void forward(String screenKey, Object data) {
        Intent intent = createActivityIntent(screenKey, data);
        if (intent != null) {
            activity.startActivity(intent);
            return;
        }
        Fragment fragment = screenFragment(screenKey, data);
        FragmentTransaction transaction = fragmentManager.beginTransaction()
                .replace(containerId, fragment)
                .addToBackStack(screenKey);
        pushEntry(screenKey, transaction.commit());
    }

    private void replace(String screenKey, Object data) {
        Intent intent = createActivityIntent(screenKey, data);
        if (intent != null) {
            activity.startActivity(intent);
            activity.finish();
            return;
        }
        Fragment fragment = screenFragment(screenKey, data);
        if (!stackKeys.isEmpty()) {
            fragmentManager.popBackStack();
            popEntry();
            FragmentTransaction transaction = fragmentManager.beginTransaction()
                    .replace(containerId, fragment)
                    .addToBackStack(screenKey);
            pushEntry(screenKey, transaction.commit());
        } else {
            fragmentManager.beginTransaction()
                    .replace(containerId, fragment)
                    .commit();
        }
    }

    private void back() {
        if (!stackKeys.isEmpty()) {
            fragmentManager.popBackStack();
            popEntry();
        } else {
            activityBack();
        }
    }

    private void backTo(String screenKey) {
        if (screenKey == null) {
            backToRoot();
            return;
        }
        int index = stackKeys.lastIndexOf(screenKey);
        if (index < 0) {
            // The screen is not open: go back to the root.
            backToRoot();
            return;
        }
        fragmentManager.popBackStack(stackIds.get(index), 0);
        while (stackKeys.size() > index + 1) {
            popEntry();
        }
    }

    private void backToRoot() {
        if (!stackIds.isEmpty()) {
            fragmentManager.popBackStack(stackIds.get(0), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        stackKeys.clear();
        stackIds.clear();
    }

    private Fragment screenFragment(String screenKey, Object data) {
        Fragment fragment = createFragment(screenKey, data);
        if (fragment == null) {
            throw new RuntimeException("No activity or fragment for screen key: " + screenKey);
        }
        return fragment;
    }

    private void pushEntry(String screenKey, int backStackId) {
        stackKeys.add(screenKey);
        stackIds.add(backStackId);
    }

    private void popEntry() {
        stackKeys.remove(stackKeys.size() - 1);
        stackIds.remove(stackIds.size() - 1);
    }
}
