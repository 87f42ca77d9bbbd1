/*
 * Same shape as the container binding but for layout R.layout.a: its root is a
 * FragmentContainerView with no children to bind, so root and container are one object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.stripe.android.paymentsheet.R;

public final class PaymentSheetFragmentBinding implements ViewBinding {

    private final FragmentContainerView root;
    public final FragmentContainerView container;

    private PaymentSheetFragmentBinding(FragmentContainerView fragmentContainerView, FragmentContainerView container) {
        this.root = fragmentContainerView;
        this.container = container;
    }

    @Override
    public FragmentContainerView getRoot() {
        return this.root;
    }

    /**
     * A null view fails here with the message rootView before any cast; a view of another type
     * fails at the cast instead.
     */
    public static PaymentSheetFragmentBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        } else {
            FragmentContainerView fragmentContainerView = (FragmentContainerView)view;
            return new PaymentSheetFragmentBinding(fragmentContainerView, fragmentContainerView);
        }
    }

    public static PaymentSheetFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.a, parent, false);
        // parent is dereferenced only on this branch, so a null parent is accepted when
        // attachToParent is false and the caller adds the root itself.
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }
}
