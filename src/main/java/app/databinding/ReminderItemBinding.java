/*
 * Declares the views of a reminder row, a LinearLayout container with two icons and primary and
 * secondary texts, bound to a ConfigData view model. A subclass passes the views through the
 * protected constructor and implements setViewModel. mViewModel is protected for use by the
 * subclass's binding code.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model3.ConfigData;

public abstract class ReminderItemBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final ImageView icon;
    public final ImageView secondIcon;
    public final TextView primaryText;
    public final TextView secondaryText;
    protected ConfigData mViewModel;

    protected ReminderItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, ImageView icon, ImageView secondIcon, TextView primaryText, TextView secondaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.icon = icon;
        this.secondIcon = secondIcon;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    public abstract void setViewModel(ConfigData viewModel);
}
