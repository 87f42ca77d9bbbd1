/*
 * View binding for a tooltip item layout made of a LinearLayout root and one message TextView.
 * Both inflate methods end in bind, which looks up the message view by id and builds the binding,
 * so a layout lacking that view fails at inflation time.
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

import uk.co.patient.rennevo.R;

public final class TooltipItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView messageText;

    private TooltipItemBinding(@NonNull LinearLayout rootView,
                               @NonNull TextView messageText) {
        this.rootView = rootView;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TooltipItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no parent-derived layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TooltipItemBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and adds the root afterwards, so the view passed to bind is
        // the layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.item_tooltip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TooltipItemBinding bind(@NonNull View rootView) {
        TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_tooltip_message);
        if (messageText == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tv_tooltip_message);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new TooltipItemBinding((LinearLayout) rootView, messageText);
    }
}
