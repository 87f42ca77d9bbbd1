package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.appointments.AppointmentViewModel;

/**
 * Layout binding for view
 */
public abstract class LayoutTextBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.LinearLayout container;
    /**
     * Both views are final and non-null, and they are fixed for the life of the binding.
     */
    @NonNull
    public final TextView title;

    // variables
    protected AppointmentViewModel mComponent;

    /**
     * Binding constructor
     *
     * @param bindingComponent The binding component.
     * @param root             The root view.
     * @param localFieldCount  local field count
     * @param container        The field container.
     * @param title            The field title.
     */
    protected LayoutTextBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
            @NonNull LinearLayout container, @NonNull TextView title) {
        // The superclass sizes its observed-field tracking from localFieldCount. The views are
        // stored exactly as given.
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.title = title;
    }
}
