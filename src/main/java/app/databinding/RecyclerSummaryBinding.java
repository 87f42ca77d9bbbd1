/*
 * Holds a list layout's views: the RecyclerView plus header, empty-state and footer text views.
 * All are final and assigned once in the constructor after the base ViewDataBinding is
 * initialised. No variables are declared, so this class sets no view state itself.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerSummaryBinding extends ViewDataBinding {


    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listView;

    @NonNull
    public final android.widget.TextView headerView;

    @NonNull
    public final android.widget.TextView emptyView;

    @NonNull
    public final android.widget.TextView footerView;

    protected RecyclerSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     RecyclerView listView, TextView headerView, TextView emptyView,
                                     TextView footerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
        this.headerView = headerView;
        this.emptyView = emptyView;
        this.footerView = footerView;
    }
}
