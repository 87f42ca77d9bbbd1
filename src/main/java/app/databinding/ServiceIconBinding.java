/*
 * Holds typed references to two image views and their ConstraintLayout root for subclasses to
 * bind; no variable is declared.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ServiceIconBinding extends ViewDataBinding {

    public final AppCompatImageView iconImage;

    public final ConstraintLayout rootLayout;

    public final AppCompatImageView statusIcon;

    /**
     * Both images are AppCompatImageView, so passing them in the wrong order compiles but swaps
     * icon and status.
     */
    protected ServiceIconBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView iconImage, AppCompatImageView statusIcon, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.statusIcon = statusIcon;
        this.rootLayout = rootLayout;
    }

}
