/*
 * Base for a binding that exposes one button and leaves the title to subclasses, which implement
 * setTitle.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonTitleBaseBinding extends ViewDataBinding {

    @NonNull
    public final Button actionButton;

    protected ButtonTitleBaseBinding(Object bindingComponent, View view, int fieldCount, Button removeAccountBtn) {
        super (bindingComponent, view, fieldCount);

        this.actionButton = removeAccountBtn;

    }


    public abstract void setTitle(@Nullable String title);

    /**
     * Starts null and is left for subclasses to hold the title they were given.
     */
    @Nullable
    protected String titleValue;

}
