/*
 * View binding for a FrameLayout-rooted layout holding one PrimaryButton. inflate creates it from
 * R.layout.c and optionally adds it to the parent; bind then finds the button by id and wraps
 * both.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.stripe.android.paymentsheet.R;
import com.stripe.android.paymentsheet.ui.PrimaryButton;

public final class PrimaryButtonBinding implements ViewBinding {

    private final FrameLayout root;
    public final PrimaryButton button;

    private PrimaryButtonBinding(FrameLayout frameLayout, PrimaryButton button) {
        this.root = frameLayout;
        this.button = button;
    }

    @Override
    public FrameLayout getRoot() {
        return this.root;
    }

    /**
     * The root is cast to FrameLayout unchecked. The child under R.id.h must exist.
     */
    public static PrimaryButtonBinding bind(View view) {
        int id = R.id.h;
        PrimaryButton button = (PrimaryButton)ViewBindings.findChildViewById(view, id);
        // The message names the resource looked up, so a layout change that drops or renames this
        // id shows which view is gone.
        if (button == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            return new PrimaryButtonBinding((FrameLayout)view, button);
        }
    }

    public static PrimaryButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and adding afterwards keeps the root as the inflated FrameLayout
        // either way; parent must be non-null when attachToParent is true.
        View view = inflater.inflate(R.layout.c, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }
}
