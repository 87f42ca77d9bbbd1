/*
 * Keeps a progress bar, a list and a text view from one layout in typed public final fields, set
 * once by the protected constructor that a subclass calls with views it has already found.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecordsListBaseBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recordsList;
    @NonNull
    public final TextView emptyText;

    protected RecordsListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ProgressBar progressBar, RecyclerView recordsList, TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.recordsList = recordsList;
        this.emptyText = emptyText;
    }
}
