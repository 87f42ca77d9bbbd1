/*
 * View binding for a layout attached straight into a caller-supplied parent. inflate adds the
 * layout under the parent, and bind then finds a RelativeLayout, a PayButton and a PrimaryButton
 * among the parent's descendants. bind checks them in that order and returns a binding only when
 * all three are present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.wallet.button.PayButton;
import com.stripe.android.paymentsheet.R;
import com.stripe.android.paymentsheet.ui.PrimaryButton;

public final class WalletButtonsBinding implements ViewBinding {

    private final View root;
    public final RelativeLayout layout;
    public final PayButton payButton;
    public final PrimaryButton primaryButton;

    private WalletButtonsBinding(View view, RelativeLayout relativeLayout, PayButton payButton, PrimaryButton primaryButton) {
        this.root = view;
        this.layout = relativeLayout;
        this.payButton = payButton;
        this.primaryButton = primaryButton;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    public static WalletButtonsBinding bind(View view) {
        // id holds the view that was looked up last, so the error names the missing one
        int id = R.id.c;
        RelativeLayout layout1 = (RelativeLayout)ViewBindings.findChildViewById(view, id);
        if (layout1 != null) {
            id = R.id.d;
            PayButton payButton1 = (PayButton)ViewBindings.findChildViewById(view, id);
            if (payButton1 != null) {
                id = R.id.e;
                PrimaryButton primaryButton1 = (PrimaryButton)ViewBindings.findChildViewById(view, id);
                if (primaryButton1 != null) {
                    return new WalletButtonsBinding(view, layout1, payButton1, primaryButton1);
                }
            }
        }

        // Reached when a lookup returned null; for example, with the layout and PayButton found
        // but no PrimaryButton, id is R.id.e and the message names it.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Unlike PrimaryButtonBinding, there is no attachToParent flag: the layout is always added to
     * parent, and the stored root is parent, not the inflated view.
     */
    public static WalletButtonsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        } else {
            inflater.inflate(R.layout.d, parent);
            return bind(parent);
        }
    }
}
