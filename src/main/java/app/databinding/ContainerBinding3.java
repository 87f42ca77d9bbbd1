package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Auto-generated Data Binding class
 */
public abstract class ContainerBinding3 extends ViewDataBinding {

    // views
    @NonNull
    public final ReminderItemBinding2 content;

    /**
     * Binding constructor
     *
     * @param bindingComponent The binding component.
     * @param root             The root view.
     * @param localFieldCount  local field count
     * @param content          The content.
     */
    protected ContainerBinding3(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
            ReminderItemBinding2 content) {
        // content is a nested binding. Its views are reached through that binding, not through
        // fields of this class.
        super(bindingComponent, root, localFieldCount);
        this.content = content;
    }


}
