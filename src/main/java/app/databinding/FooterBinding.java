/*
 * Abstract binding for a footer layout. It holds a retry button, a loading indicator, a divider,
 * three text views, a container and the binding of an included PaymentOptionBinding layout. It
 * declares no variables or setters, so callers drive the views directly through the public final
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FooterBinding extends ViewDataBinding {
    @NonNull
    public final Button retryButton;
    @NonNull
    public final ProgressBar loadingIndicator;
    /**
     * Binding of an included layout; its views are reached through this object rather than
     * directly.
     */
    @NonNull
    public final PaymentOptionBinding footerInclude;
    @NonNull
    public final View footerDivider;
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;
    @NonNull
    public final TextView tertiaryText;
    @NonNull
    public final LinearLayout footerContainer;

    /**
     * References are set once, and the int argument goes unchanged to ViewDataBinding.
     */
    protected FooterBinding(@Nullable final Object bindingComponent, @NonNull final View view, final int n, @NonNull final Button retryButton, @NonNull final ProgressBar loadingIndicator, @NonNull final PaymentOptionBinding footerInclude, @NonNull final View footerDivider, @NonNull final TextView primaryText, @NonNull final TextView secondaryText, @NonNull final TextView tertiaryText, @NonNull final LinearLayout footerContainer) {
        super(bindingComponent, view, n);
        this.retryButton = retryButton;
        this.loadingIndicator = loadingIndicator;
        this.footerInclude = footerInclude;
        this.footerDivider = footerDivider;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.footerContainer = footerContainer;
    }

}
