/*
 * Holds typed references to the views of a layout with a button, a progress bar and a title inside
 * a frame layout; a concrete subclass finds the views and passes them in, and this class only
 * stores them.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonProgressBinding extends ViewDataBinding {
    public final AppCompatButton button;
    public final FrameLayout layout;
    public final ProgressBar progressBar;
    public final AppCompatTextView titleView;
    /**
     * Each view is stored exactly as given, so a null argument stays null in the public field.
     */
    protected ButtonProgressBinding(Object bindingComponent, View view, int localFieldCount, AppCompatButton button, FrameLayout layout, ProgressBar progressBar, AppCompatTextView titleView) {
        super(bindingComponent, view, localFieldCount);
        this.button = button;
        this.layout = layout;
        this.progressBar = progressBar;
        this.titleView = titleView;
    
    }
}
