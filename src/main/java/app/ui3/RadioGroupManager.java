/*
 * Makes several RadioGroups behave as one choice. A check in any group clears the other groups and
 * stores the checked id. It then reports the id to an optional listener and, once
 * getCheckedChanges has been called, to a BehaviorSubject. The constructor replaces each group's
 * own change listener, so callers must register listeners on the manager instead.
 */
package app.ui3;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RadioGroupManager {

    private RadioGroup.OnCheckedChangeListener onCheckedChangeListener;
    private io.reactivex.rxjava3.subjects.BehaviorSubject<Integer> checkedSubject;
    /**
     * Stays -1 until the first check and then keeps the last checked id, because ids of -1 are
     * ignored.
     */
    private int checkedId = -1;
    private boolean enabled = true;
    /**
     * Generated once per manager. It is also the first value the subject emits.
     */
    private int viewId = View.generateViewId();

    private List<RadioGroup> radioGroups;

    public RadioGroupManager(RadioGroup... radioGroups) {
        this.radioGroups = new ArrayList<>(radioGroups.length);
        this.radioGroups.addAll(Arrays.asList(radioGroups));
        attachListeners();
    }

    private void attachListeners() {
        for (final RadioGroup radioGroup : radioGroups) {
            radioGroup.setOnCheckedChangeListener((group, checkedId) -> onChildChecked(radioGroup, group, checkedId));
        }
    }

    private void onChildChecked(RadioGroup radioGroup, RadioGroup group, int checkedId) {
        handleCheckedChanged(radioGroup, checkedId);
    }

    private void handleCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // An id of -1, which a group reports when it is cleared, changes no state. The enabled
        // flag is false while the other groups are being cleared.
        if (checkedId != -1 && enabled) {
            enabled = false;

            for (RadioGroup anotherRadioGroup : radioGroups) {
                // Groups are told apart by view id, so two groups with the same id never clear
                // each other.
                if (radioGroup.getId() != anotherRadioGroup.getId()) {
                    anotherRadioGroup.clearCheck();
                }
            }
            this.checkedId = checkedId;
            if (onCheckedChangeListener != null) {
                onCheckedChangeListener.onCheckedChanged(radioGroup, checkedId);
            }
            // Values are pushed only while the subject has subscribers. A later subscriber still
            // gets the last value, because this is a BehaviorSubject.
            if (checkedSubject != null && checkedSubject.hasObservers()) {
                checkedSubject.onNext(checkedId);
            }
        }
        enabled = true;
    }

    public int getCheckedId() {
        return checkedId;
    }

    public int getViewId() {
        return viewId;
    }

    public void setOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    public io.reactivex.rxjava3.subjects.BehaviorSubject<Integer> getCheckedChanges() {
        if (checkedSubject == null) {
            checkedSubject = io.reactivex.rxjava3.subjects.BehaviorSubject.create();
            // A new subscriber first receives the manager's view id, not a checked id.
            checkedSubject.onNext(getViewId());
        }
        return checkedSubject;
    }

    /**
     * Non-String items are ignored. In each group the first button whose text matches is checked.
     * Each check fires the manager's listener and clears the other groups, so when several groups
     * match, only the last one stays checked.
     */
    public void checkByText(Object item) {
        if (item instanceof String) {
            String text = (String) item;
            for (RadioGroup radioGroup : radioGroups) {
                for (int i = 0; i < radioGroup.getChildCount(); i++) {
                    // Every child of a group must be a RadioButton, or this cast throws
                    // ClassCastException.
                    RadioButton radioButton = (RadioButton) radioGroup.getChildAt(i);
                    if (text.equals(radioButton.getText().toString())) {
                        radioButton.setChecked(true);
                        break;
                    }
                }
            }
        }
    }
}
