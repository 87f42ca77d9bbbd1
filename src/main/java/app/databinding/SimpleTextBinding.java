/*
 * Holds a layout's title view, container and four text views, plus an enabled flag whose effect on
 * the views a concrete subclass defines in setEnabled.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleTextBinding extends ViewDataBinding {

    public final TextView titleView;

    public final LinearLayout layout;

    public final TextView textView1;

    public final TextView textView2;

    public final TextView textView3;

    public final TextView textView4;
    protected Boolean enabled;
    /**
     * Views are stored in parameter order; five arguments are TextViews, so a swap between them
     * still compiles.
     */
    protected SimpleTextBinding(Object bindingComponent, View view, int localFieldCount, TextView titleView,
                                LinearLayout layout,
                                TextView textView1, TextView textView2, TextView textView3,
                                TextView textView4
    ) {
        super(bindingComponent, view, localFieldCount);
        this.titleView = titleView;
        this.layout = layout;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
    }

    public abstract void setEnabled(Boolean enabled);
}
