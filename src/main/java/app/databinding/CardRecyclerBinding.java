/*
 * Abstract base that holds the card, list and title views of a data-bound layout and passes the
 * binding component, root and observed-field count straight to ViewDataBinding; subclasses do the
 * view lookup and supply the three views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CardRecyclerBinding extends ViewDataBinding {

    public final CardView cardView;
    public final RecyclerView recyclerView;
    public final TextView titleText;

    protected CardRecyclerBinding(Object bindingComponent, View root, int localFieldCount,
                                    CardView cardView, RecyclerView recyclerView, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }
}
