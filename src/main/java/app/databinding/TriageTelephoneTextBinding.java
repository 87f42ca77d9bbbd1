/*
 * View binding for the item_triage_telephone_text layout. inflate builds the view tree, and bind
 * looks up the validated edit text and the label inside it, throwing a NullPointerException that
 * names the first id it cannot find. The result exposes both children and the LinearLayout root,
 * with no data-binding variables or rebind cycle.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rennevo.validation.widget.ValidatedEditTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.patient.rennevo.R;

public final class TriageTelephoneTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ValidatedEditTextView triageText;

    @NonNull
    public final TextView triageLabel;

    private TriageTelephoneTextBinding(@NonNull LinearLayout rootView,
            @NonNull ValidatedEditTextView triageText,
            @NonNull TextView triageLabel) {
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
    public static TriageTelephoneTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated detached, so the returned view is the layout's own root,
        // which is the view bind needs. Attaching afterwards requires parent to be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_triage_telephone_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TriageTelephoneTextBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the id of the first missing one is reported.
        int id;
        // The labeled block lets each failed lookup break out with id already holding the missing
        // view's id, so both lookups share one error path.
        missingId: {
            id = R.id.et_triage_text;
            ValidatedEditTextView triageText = ViewBindings.findChildViewById(rootView, id);
            if (triageText == null) {
                break missingId;
            }

            id = R.id.tv_triage_label;
            TextView triageLabel = ViewBindings.findChildViewById(rootView, id);
            if (triageLabel == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other root type makes this cast throw
            // ClassCastException.
            return new TriageTelephoneTextBinding((LinearLayout) rootView, triageText, triageLabel);
        }
        // getResourceName turns the numeric id into its resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
