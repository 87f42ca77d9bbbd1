/*
 * Abstract binding with no variables or inflate helpers that holds three view references, a
 * CardView, a LinearLayoutCompat container and a RecyclerView, each assigned once in the
 * constructor and exposed as a public final field.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerCardBinding2 extends ViewDataBinding {

    public final CardView card;

    public final LinearLayoutCompat container;

    public final RecyclerView recyclerView;

    protected RecyclerCardBinding2(Object bindingComponent,
                                   View root,
                                   int localFieldCount,
                                   CardView card,
                                   LinearLayoutCompat container,
                                   RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.card = card;
        this.container = container;
        this.recyclerView = recyclerView;
    }
}
