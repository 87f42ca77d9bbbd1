/*
 * Declares what a practitioner layout binding exposes: nine views stored once as public final
 * fields, plus a name string and a PaymentRecord held in protected fields. A concrete subclass
 * finds the views, passes them to the constructor, and implements the two setters that fill those
 * variables.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.contact.PaymentRecord;

public abstract class PractitionerBinding extends ViewDataBinding {

    public final AppCompatImageView avatarView;
    public final LinearLayout container;
    protected String name;
    protected PaymentRecord practitioner;
    public final View divider;
    public final ProgressBar progressBar;
    public final TextView actionText;
    public final TextView detailText;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final TextView titleText;

    /**
     * The arguments come in a different order from the field declarations, and five are TextViews,
     * so swapping two of them still compiles but wires the wrong views.
     */
    protected PractitionerBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText, View divider, LinearLayout container, AppCompatImageView avatarView, ProgressBar progressBar, TextView primaryText, TextView secondaryText, TextView detailText, TextView actionText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.divider = divider;
        this.container = container;
        this.avatarView = avatarView;
        this.progressBar = progressBar;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.detailText = detailText;
        this.actionText = actionText;
    }

    public abstract void setPractitioner(PaymentRecord viewModel);
    public abstract void setName(String name);
}
