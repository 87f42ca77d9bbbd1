/*
 * Stores a layout's two buttons, its container and title view, plus an enabled flag whose effect
 * on the views is left to a concrete subclass's setEnabled.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class DualButtonBinding extends ViewDataBinding {

    public final AppCompatButton button1;

    public final AppCompatButton button2;

    public final LinearLayout layout;

    public final AppCompatTextView titleView;

    /**
     * Boxed, so it stays null until a value is set.
     */
    protected Boolean enabled;
    protected DualButtonBinding(Object bindingComponent, View view, int localFieldCount, AppCompatButton button1, AppCompatButton button2, LinearLayout layout, AppCompatTextView titleView) {
        super(bindingComponent, view, localFieldCount);
        this.button1 = button1;
        this.button2 = button2;
        this.layout = layout;
        this.titleView = titleView;
    
    }

    public abstract void setEnabled(Boolean enabled);
}
