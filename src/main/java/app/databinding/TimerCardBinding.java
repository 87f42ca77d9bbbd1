/*
 * Abstract base for a timer card binding that keeps thirteen views as public final fields, among
 * them a close button, a Chronometer, a checkbox, an icon, two text views and several frames and
 * layouts. It declares no variables and performs no binding; a subclass constructor supplies each
 * view once.
 */
package app.databinding;

import android.view.View;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class TimerCardBinding extends ViewDataBinding {

	/**
	 * The references are fixed after construction, so the same view objects serve for the whole
	 * life of the binding and callers reach them directly.
	 */
	public final AppCompatImageButton buttonClose;
	public final Chronometer chronoTimer;
	public final RelativeLayout layoutTimer;
	public final CardView cardContainer;
	public final FrameLayout frameOne;
	public final AppCompatImageView imageIcon;
	public final FrameLayout frameTwo;
	public final RelativeLayout layoutOne;
	public final RelativeLayout layoutTwo;
	public final AppCompatCheckBox checkBoxSelect;
	public final TextView textOne;
	public final TextView textTwo;
	public final FrameLayout frameThree;

	/**
	 * Parameters map one to one onto the fields, in the same order. Several share a type (three
	 * FrameLayouts, three RelativeLayouts, two TextViews), so a subclass call in the wrong order
	 * would still compile.
	 */
	protected TimerCardBinding(Object bindingComponent,
	                                View root,
	                                int localFieldCount,
	                                AppCompatImageButton buttonClose,
	                                Chronometer chronoTimer,
	                                RelativeLayout layoutTimer,
	                                CardView cardContainer,
	                                FrameLayout frameOne,
	                                AppCompatImageView imageIcon,
	                                FrameLayout frameTwo,
	                                RelativeLayout layoutOne,
	                                RelativeLayout layoutTwo,
	                                AppCompatCheckBox checkBoxSelect,
	                                TextView textOne,
	                                TextView textTwo,
	                                FrameLayout frameThree) {
		super(bindingComponent, root, localFieldCount);
		this.buttonClose = buttonClose;
		this.chronoTimer = chronoTimer;
		this.layoutTimer = layoutTimer;
		this.cardContainer = cardContainer;
		this.frameOne = frameOne;
		this.imageIcon = imageIcon;
		this.frameTwo = frameTwo;
		this.layoutOne = layoutOne;
		this.layoutTwo = layoutTwo;
		this.checkBoxSelect = checkBoxSelect;
		this.textOne = textOne;
		this.textTwo = textTwo;
		this.frameThree = frameThree;
	}
}
