/*
 * View binding for a layout whose root is a FragmentContainerView with no child views to look up,
 * so root and container are the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.stripe.android.paymentsheet.R;

public final class PaymentSheetContainerBinding implements ViewBinding {

    private final FragmentContainerView root;
    public final FragmentContainerView container;

    private PaymentSheetContainerBinding(FragmentContainerView fragmentContainerView, FragmentContainerView container) {
        this.root = fragmentContainerView;
        this.container = container;
    }

    @Override
    public FragmentContainerView getRoot() {
        return this.root;
    }

    public static PaymentSheetContainerBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        } else {
            // The cast throws ClassCastException if the view is not a FragmentContainerView.
            FragmentContainerView fragmentContainerView = (FragmentContainerView)view;
            return new PaymentSheetContainerBinding(fragmentContainerView, fragmentContainerView);
        }
    }

    public static PaymentSheetContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching and then added explicitly, so the binding root is always the
        // inflated view; parent must be non-null when attachToParent is true.
        View view = inflater.inflate(R.layout.b, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }
}
