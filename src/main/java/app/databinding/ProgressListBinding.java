/*
 * Abstract holder for a list screen's views: a container, a divider, a progress bar, a
 * RecyclerView and four text views. All are final and set once by the constructor, with the values
 * supplied by a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ProgressListBinding extends ViewDataBinding {

    public final LinearLayout container;

    public final View divider;

    public final TextView emptyText;

    public final TextView footerText;

    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;

    public final TextView subtitleText;

    public final TextView titleText;

    /**
     * Parameters come in a different order from the field declarations, so subclasses must pass
     * views in this signature's order, not the field order.
     */
    protected ProgressListBinding(Object component, View root, int localFieldCount, LinearLayout container, View divider, ProgressBar progressBar, RecyclerView recyclerView, TextView titleText, TextView subtitleText, TextView emptyText, TextView footerText) {
        super(component, root, localFieldCount);
        this.container = container;
        this.divider = divider;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.emptyText = emptyText;
        this.footerText = footerText;
    }
}
