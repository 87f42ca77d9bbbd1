/*
 * Stores the views of a card layout with an icon, an action button, a badge image, a title and a
 * message, as passed in by a concrete subclass that looks them up; it has no variables or binding
 * logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CardActionBinding2 extends ViewDataBinding {
    /**
     * Typed as a plain View, so callers can use only View methods on the icon without a cast.
     */
    public final View icon;
    public final Button actionButton;
    public final AppCompatImageView badge;
    public final ConstraintLayout layout;
    public final TextView titleView;
    public final TextView messageView;
    /**
     * Parameters are assigned in declaration order, so a subclass must pass views in this same
     * order; title and message share the TextView type, and a swap between them would still
     * compile.
     */
    protected CardActionBinding2(Object bindingComponent, View view, int localFieldCount,
                                View icon,
                                Button actionButton,
                                AppCompatImageView badge,
                                ConstraintLayout layout,
                                TextView titleView,
                                TextView messageView
    ){
        super(bindingComponent, view, localFieldCount);
        this.icon = icon;
        this.actionButton = actionButton;
        this.badge = badge;
        this.layout = layout;
        this.titleView = titleView;
        this.messageView = messageView;
    }
}
