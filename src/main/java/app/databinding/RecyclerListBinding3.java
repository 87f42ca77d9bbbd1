/*
 * Abstract holder for a RecyclerView and its empty-state text view; both are final and assigned
 * once in the constructor, and the class declares no variables or setters.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevo.util.ui.LatoBlackTextView;

public abstract class RecyclerListBinding3 extends ViewDataBinding {

    public final LatoBlackTextView emptyText;

    public final RecyclerView recyclerView;

    protected RecyclerListBinding3(Object component, View root, int localFieldCount, RecyclerView recyclerView, LatoBlackTextView emptyText) {
        super(component, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }
}
