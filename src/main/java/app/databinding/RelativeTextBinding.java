/*
 * Abstract base holding a RelativeLayout and two text views as public final fields; it has no
 * variables or binding logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RelativeTextBinding extends ViewDataBinding {

	public final RelativeLayout layoutRoot;
	public final TextView textTitle;
	public final TextView textSubtitle;


	/**
	 * Both text views share a type, so swapping textTitle and textSubtitle in a subclass call
	 * would compile unnoticed.
	 */
	protected RelativeTextBinding(Object bindingComponent,
	                              View root,
	                              int localFieldCount,
	                              RelativeLayout layoutRoot,
	                              TextView textTitle,
	                              TextView textSubtitle) {
		super(bindingComponent, root, localFieldCount);
		this.layoutRoot = layoutRoot;
		this.textTitle = textTitle;
		this.textSubtitle = textSubtitle;
	}
}
