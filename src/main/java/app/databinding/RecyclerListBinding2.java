/*
 * Abstract base for a list layout binding that stores a text view, a progress bar and a
 * RecyclerView for subclasses and callers to reach directly; it declares no variables.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding2 extends ViewDataBinding {

	public final TextView textEmpty;
	public final ProgressBar progressBar;
	public final RecyclerView recyclerList;

	/**
	 * The views are stored in parameter order with no checks, so a subclass must pass them as
	 * textEmpty, progressBar, recyclerList.
	 */
	protected RecyclerListBinding2(Object bindingComponent,
	                              View root,
	                              int localFieldCount,
	                              TextView textEmpty,
	                              ProgressBar progressBar,
	                              RecyclerView recyclerList) {
		super(bindingComponent, root, localFieldCount);
		this.textEmpty = textEmpty;
		this.progressBar = progressBar;
		this.recyclerList = recyclerList;
	}
}
