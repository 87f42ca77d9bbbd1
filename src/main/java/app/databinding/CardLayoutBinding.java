/*
 * Exposes the six views of a card row (two constraint containers, a spacer, leading and trailing
 * icons and a label) as public final fields. The constructor forwards its first three arguments to
 * ViewDataBinding and stores each view as given, so the subclass that maps inflated views decides
 * what fills each field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CardLayoutBinding extends ViewDataBinding {

    public final ConstraintLayout container;

    public final View spacer;

    public final ConstraintLayout cardLayout;

    public final AppCompatImageView leadingIcon;

    public final AppCompatImageView trailingIcon;

    public final TextView label;

    protected CardLayoutBinding(Object binding, View view, int fieldId, ConstraintLayout container, View spacer, ConstraintLayout cardLayout, AppCompatImageView leadingIcon, AppCompatImageView trailingIcon, TextView label) {
        super(binding, view, fieldId);

        this.container = container;
        this.spacer = spacer;
        this.cardLayout = cardLayout;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.label = label;
    }
}
