/*
 * Binding for the item__ask_nhs_number_in_repeat_meds layout, exposing its title TextView and
 * LinearLayout container. Both inflate methods end in ViewDataBinding.inflateInternal; the first
 * supplies DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

public abstract class AskNhsNumberItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LinearLayout container;

    protected AskNhsNumberItemBinding(@Nullable final Object bindingComponent, @NonNull final View view, final int n, @NonNull final TextView titleText, @NonNull final LinearLayout container) {
        super(bindingComponent, view, n);
        this.titleText = titleText;
        this.container = container;
    }

    /**
     * Uses the default binding component. The flag b has LayoutInflater's attach-to-root meaning
     * for viewGroup.
     */
    @NonNull
    public static AskNhsNumberItemBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflateWithComponent(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AskNhsNumberItemBinding inflateWithComponent(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final Object bindingComponent) {
        // The cast holds only when the binding created for this layout is this type or a subclass;
        // otherwise a ClassCastException is thrown here.
        return (AskNhsNumberItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item__ask_nhs_number_in_repeat_meds, viewGroup, b, bindingComponent);
    }
}
