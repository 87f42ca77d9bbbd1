/*
 * Holds the label and validated text field of the triage email item layout. inflate builds the
 * layout from its resource and hands the root to bind. bind looks up both children by id, throws
 * naming the first one missing, and otherwise wraps the root, which must be a LinearLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennevo.validation.widget.ValidatedEditTextView;

import uk.co.patient.rennevo.R;

/**
 * Binding for triage email item layout
 */
public final class TriageEmailTextBinding implements ViewBinding {

    // root view
    @NonNull
    private final LinearLayout rootView;
    // views
    @NonNull
    public final ValidatedEditTextView triageText;
    @NonNull
    public final TextView triageLabel;

    /**
     * Assign binding views/fields
     * @param rootView the root view.
     * @param triageText the item value field.
     * @param triageLabel the item label.
     */
    private TriageEmailTextBinding(@NonNull LinearLayout rootView, @NonNull ValidatedEditTextView triageText, @NonNull TextView triageLabel
    ) {
        this.rootView = rootView;
        this.triageText = triageText;
        this.triageLabel = triageLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TriageEmailTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params, with attach set to false; attaching is done
        // by hand below, so bind always gets the item root rather than the parent.
        View root = inflater.inflate(R.layout.item_triage_email_text, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TriageEmailTextBinding bind(@NonNull View rootView) {
        // Keeps the id of the lookup in progress so the error names the view that was missing.
        int id;
        missingId:
        {
            id = R.id.et_triage_text;
            ValidatedEditTextView triageText = (ValidatedEditTextView) ViewBindings.findChildViewById(rootView, id);
            if (triageText == null) {
                break missingId;
            }

            id = R.id.tv_triage_label;
            TextView triageLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (triageLabel == null) {
                break missingId;
            }

            // The root is cast to LinearLayout; any other root type throws ClassCastException.
            return new TriageEmailTextBinding((LinearLayout) rootView, triageText, triageLabel);
        }
        // Reached only via a break; the full resource name is put into the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
