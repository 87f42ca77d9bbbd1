/*
 * Holds an image view and two text views; a concrete subclass finds them and passes them to the
 * protected constructor, which stores each in its public final field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding3 extends ViewDataBinding {

	protected ImageTextBinding3(final Object bindingComponent, final View root, final int localFieldCount, final AppCompatImageView icon, final TextView titleText, final TextView subtitleText) {
		super(bindingComponent, root, localFieldCount);
		this.icon = icon;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
	}

	public final AppCompatImageView icon;
	public final TextView titleText;
	public final TextView subtitleText;
}
