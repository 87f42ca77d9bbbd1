/*
 * Holds fixed references to a header card built from a ConstraintLayout root, an icon, a CardView
 * and three text views, the last a LatoBlackTextView; there are no bindable variables, so callers
 * set all content directly.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.rennevo.util.ui.LatoBlackTextView;

@SuppressWarnings("all")
public abstract class HeaderCardBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    /**
     * Declared with its custom type, so callers can use that type's members without casting.
     */
    @NonNull
    public final LatoBlackTextView valueView;

    /**
     * Passes the component, root and observed-field count to ViewDataBinding, then stores each
     * view as given.
     */
    protected HeaderCardBinding(@Nullable Object _bindingComponent, @NonNull View _root,
            int _localFieldCount, @NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatImageView iconView, @NonNull CardView cardView,
            @NonNull TextView titleView, @NonNull TextView subtitleView,
            @NonNull LatoBlackTextView valueView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.cardView = cardView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
    }
}
