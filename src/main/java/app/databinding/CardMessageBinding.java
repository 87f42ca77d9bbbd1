/*
 * Holds the four views of a message card layout, a card, a divider and title and subtitle texts,
 * as final fields so callers reach them directly; a concrete subclass finds the views and passes
 * them to the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardMessageBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardView;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    protected CardMessageBinding(Object bindingComponent, View root, int localFieldCount
            , CardView cardView
            , View divider
            , TextView titleText
            , TextView subtitleText
    ) {
        // The base constructor must run first; localFieldCount tells ViewDataBinding how many
        // observed-field slots to keep.
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
