/*
 * Holds a settings layout's button, toggle switch, containers, recycler list, progress bar, scroll
 * view, divider and message text in public final fields, all assigned once by the protected
 * constructor. One Boolean variable lives in a protected field whose setter is abstract, so
 * subclasses decide how it affects the views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SwitchSettingsBinding extends ViewDataBinding {

    public final Button button;

    public final SwitchCompat toggle;

    public final LinearLayout container;

    public final RecyclerView list;

    public final ProgressBar progress;

    public final RelativeLayout content;

    public final NestedScrollView scroll;

    public final View divider;

    public final TextView message;

    /**
     * Null until assigned. Because it is a Boolean, readers must allow for null.
     */
    protected Boolean enabled;

    protected SwitchSettingsBinding(Object bindingComponent, View root, int localFieldCount,
            Button button, SwitchCompat toggle, LinearLayout container,
            RecyclerView list, ProgressBar progress, RelativeLayout content,
            NestedScrollView scroll, View divider, TextView message) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.toggle = toggle;
        this.container = container;
        this.list = list;
        this.progress = progress;
        this.content = content;
        this.scroll = scroll;
        this.divider = divider;
        this.message = message;
    }

    /**
     * Abstract, so every concrete subclass supplies its own handling of this value.
     */
    public abstract void setEnabled(Boolean enabled);
}
