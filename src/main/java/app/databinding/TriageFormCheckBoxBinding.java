/*
 * Holds the checkbox, its label and its container for the triage form checkbox layout. Either
 * inflate overload builds the layout and passes the root to bind. bind finds the two children by
 * id, throws naming the first missing one, and otherwise stores the root twice: once as the root
 * and once as the container, so both fields point to the same ConstraintLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.patient.rennevo.R;

/**
 * triage form checkbox binding
 */
public final class TriageFormCheckBoxBinding implements ViewBinding {

    // root view
    @NonNull
    private final ConstraintLayout rootView;
    // views
    @NonNull
    public final AppCompatCheckBox checkBox;
    /**
     * Set from the view found by the tv_triage_form_check_box id.
     */
    @NonNull
    public final TextView label;
    /**
     * Always the same object as rootView, since bind passes the root for both.
     */
    @NonNull
    public final ConstraintLayout container;


    /**
     * Assign binding views/fields
     *
     * @param rootView the root view.
     * @param checkBox the checkbox field.
     * @param label    the checkbox label.
     * @param container the checkbox container.
     */
    private TriageFormCheckBoxBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatCheckBox checkBox, @NonNull TextView label
            , @NonNull ConstraintLayout container) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.label = label;
        this.container = container;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TriageFormCheckBoxBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach; with a null parent the root's layout attributes
        // have no parent to produce layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TriageFormCheckBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here and done manually below, so bind receives the checkbox root
        // itself.
        View root = inflater.inflate(R.layout.view_triage_form_check_box, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TriageFormCheckBoxBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The checkbox is looked up first; if it is missing, the label is never looked up.
            id = R.id.ch_triage_form;
            AppCompatCheckBox checkBox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.tv_triage_form_check_box;
            TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            // No lookup is done for the container: it is the root itself, so it can never be
            // missing.
            ConstraintLayout container = (ConstraintLayout) rootView;

            return new TriageFormCheckBoxBinding((ConstraintLayout) rootView, checkBox, label, container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown with the full resource name of whichever of the two ids failed.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


}
