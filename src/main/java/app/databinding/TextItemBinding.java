package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.messages3.MessagePreview;

/**
 * Auto-generated binding class
 */

public abstract class TextItemBinding extends ViewDataBinding {

    // variables

    protected String title;

    protected MessagePreview item;

    /**
     * Binding constructor
     *
     * @param bindingComponent The binding component.
     * @param root             The root view.
     * @param localFieldCount  local field count
     */
    protected TextItemBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
    ) {
        // This binding holds no view fields. Only title and item are bound, through the abstract
        // setters, and either may be null.
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Bindable setters
     */
    public abstract void setTitle(@Nullable String title);
    public abstract void setItem(@Nullable MessagePreview item);
}
