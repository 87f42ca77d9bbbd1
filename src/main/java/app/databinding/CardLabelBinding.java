/*
 * Holds the two views of a label card layout, the card and its value text view, as final fields
 * set once in the constructor after the base ViewDataBinding has been initialised. It declares no
 * variables, so there is nothing to bind beyond these references.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardLabelBinding extends ViewDataBinding {


    @NonNull
    public final androidx.cardview.widget.CardView cardView;

    @NonNull
    public final android.widget.TextView valueView;

    protected CardLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               CardView cardView, TextView valueView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.valueView = valueView;
    }
}
