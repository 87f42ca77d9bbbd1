/*
 * Abstract base for a binding that exposes an icon view and a text label and takes an ActionItem
 * as its variable; concrete subclasses implement setModel and the binding pass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.rennevo.appointments.model.ActionItem;

public abstract class ItemIconTextBinding extends ViewDataBinding {

	public final AppCompatImageView imageIcon;
	public final TextView textLabel;

	/**
	 * Storage for the model variable; nothing in this class reads or writes it.
	 */
	protected ActionItem model;

	protected ItemIconTextBinding(Object bindingComponent,
	                                View root,
	                                int localFieldCount,
	                                AppCompatImageView imageIcon,
	                                TextView textLabel) {
		super(bindingComponent, root, localFieldCount);
		this.imageIcon = imageIcon;
		this.textLabel = textLabel;
	}

	public abstract void setModel(ActionItem model);
}
