/*
 * Holds an icon, three text views and a divider as public fields, and keeps a protected
 * ContactDetails item that subclasses receive through the abstract setItem and bind into those
 * views. The constructor forwards its first three arguments to ViewDataBinding and stores each
 * view unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.form.model.ContactDetails;

public abstract class OrderStatusBinding extends ViewDataBinding {

    public final AppCompatImageView icon;

    public final TextView titleText;

    public final TextView statusText;

    public final TextView detailText;

    public final View divider;

    protected ContactDetails mItem;

    protected OrderStatusBinding(Object binding, View view, int fieldId, AppCompatImageView icon, TextView titleText, TextView statusText, TextView detailText,
                                 View divider) {
        super(binding, view, fieldId);

        this.icon = icon;
        this.titleText = titleText;
        this.statusText = statusText;
        this.detailText = detailText;
        this.divider = divider;
    }

    public abstract void setItem(ContactDetails item);
}
