package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rennevo.medicalrecords.widget.AbnormalStatusView;

/**
 * Auto-generated binding class
 */
public abstract class AbnormalStatusBinding extends ViewDataBinding {

    // views
    @NonNull
    public final AbnormalStatusView statusView;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView unitText;
    @NonNull
    public final TextView dateText;

    // variables
    protected String subtitle;
    /**
     * These fields are protected so the subclass that implements the setters can store and read
     * the values. Each may be null.
     */
    protected Boolean abnormal;
    protected Boolean selected;
    protected String title;
    protected String description;

    /**
     * Binding constructor
     *
     * @param bindingComponent The binding component.
     * @param root             The root view.
     * @param localFieldCount  local field count
     * @param statusView the abnormal status.
     * @param container the container layout.
     * @param labelText the label text.
     * @param valueText the value text.
     * @param unitText the unit text.
     * @param dateText the date text.
     */
    protected AbnormalStatusBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
            , @NonNull AbnormalStatusView statusView, @NonNull LinearLayout container, @NonNull TextView labelText, @NonNull TextView valueText
            , @NonNull TextView unitText, @NonNull TextView dateText) {
        // View references are fixed at construction. Every view must be non-null and already found
        // in the inflated layout.
        super(bindingComponent, root, localFieldCount);
        this.statusView = statusView;
        this.container = container;
        this.labelText = labelText;
        this.valueText = valueText;
        this.unitText = unitText;
        this.dateText = dateText;
    }

    /**
     * Bindable setters
     */
    public abstract void setSubtitle(@Nullable String subTitle);
    /**
     * All setters accept null. How a null abnormal or selected value is shown is left to the
     * implementing subclass.
     */
    public abstract void setAbnormal(@Nullable Boolean abnormal);
    public abstract void setSelected(@Nullable Boolean isSelected);
    public abstract void setTitle(@Nullable String title);
    public abstract void setDescription(@Nullable String description);
}
