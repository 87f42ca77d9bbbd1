/*
 * Abstract base exposing four text views and a LinearLayout as public final fields, set once by a
 * subclass constructor; it declares no variables and binds nothing itself.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ThreeFieldBinding extends ViewDataBinding {

	public final TextView textOne;
	public final TextView textTwo;
	public final TextView textThree;
	public final LinearLayout layoutRow;
	public final TextView textFour;

	/**
	 * layoutRow comes between textThree and textFour in this order, so subclasses must pass it in
	 * that position. The four TextView parameters accept each other's views without a compile
	 * error.
	 */
	protected ThreeFieldBinding(Object bindingComponent,
	                               View root,
	                               int localFieldCount,
	                               TextView textOne,
	                               TextView textTwo,
	                               TextView textThree,
	                               LinearLayout layoutRow,
	                               TextView textFour) {
		super(bindingComponent, root, localFieldCount);
		this.textOne = textOne;
		this.textTwo = textTwo;
		this.textThree = textThree;
		this.layoutRow = layoutRow;
		this.textFour = textFour;
	}
}
