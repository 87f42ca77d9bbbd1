/*
 * Holds a row's container layout and its primary and secondary text views, as handed in by a
 * subclass. It has no bindable variables and no logic beyond storing them.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class InfoRowBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView primaryLabel;

    @NonNull
    public final TextView secondaryLabel;

    /**
     * The two labels share the TextView type, so swapping those arguments compiles without
     * complaint.
     */
    protected InfoRowBinding(@Nullable Object component, @NonNull View root,
                             int localFieldCount, LinearLayout container, TextView primaryLabel,
                             TextView secondaryLabel) {
        super(component, root, localFieldCount);
        this.container = container;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
    }
}
