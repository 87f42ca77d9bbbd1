/*
 * View binding for a layout attached straight into a caller-supplied parent. inflate adds the
 * layout's views under the parent, and bind then looks up the leading icon, progress indicator,
 * compose view and trailing icon among that parent's descendants. bind checks the four in a fixed
 * order and fails on the first one missing, so a returned binding has all four non-null. The root
 * kept is the view passed to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.stripe.android.paymentsheet.R;

public final class LoadingBinding implements ViewBinding {

    private final View root;
    public final ImageView leadingIcon;
    public final CircularProgressIndicator progressIndicator;
    public final ComposeView composeView;
    public final ImageView trailingIcon;

    private LoadingBinding(View view, ImageView imageView, CircularProgressIndicator circularProgressIndicator, ComposeView composeView, ImageView imageView2) {
        this.root = view;
        this.leadingIcon = imageView;
        this.progressIndicator = circularProgressIndicator;
        this.composeView = composeView;
        this.trailingIcon = imageView2;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    public static LoadingBinding bind(View view) {
        // id holds the view that was looked up last, so the error names the missing one
        int id = R.id.a;
        ImageView leadingIcon1 = (ImageView) ViewBindings.findChildViewById(view, id);
        if (leadingIcon1 != null) {
            id = R.id.b;
            CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator)ViewBindings.findChildViewById(view, id);
            if (circularProgressIndicator != null) {
                id = R.id.f;
                ComposeView composeView1 = (ComposeView)ViewBindings.findChildViewById(view, id);
                if (composeView1 != null) {
                    id = R.id.g;
                    ImageView trailingIcon1 = (ImageView)ViewBindings.findChildViewById(view, id);
                    if (trailingIcon1 != null) {
                        return new LoadingBinding(view, leadingIcon1, circularProgressIndicator, composeView1, trailingIcon1);
                    }
                }
            }
        }

        // Reached only when a lookup returned null; for example, if the compose view is missing,
        // id is R.id.f and the message names that resource.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The parent is required because the layout is always attached to it, with no attachToParent
     * choice. The binding's root is then the parent itself, not a separately inflated view.
     */
    public static LoadingBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        } else {
            inflater.inflate(R.layout.e, parent);
            return bind(parent);
        }
    }
}
