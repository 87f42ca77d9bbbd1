/*
 * Holds the views of a messages list screen in a nine-slot array that mapBindings fills from
 * sViewsWithIds, with the root RelativeLayout in slot 0. Nothing is bound or observed, so the
 * rebind cycle only sets a single dirty bit on invalidation and clears it on execution. No view is
 * ever changed by it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.patient.rennevo.R;

public class MessagesBinding extends ListScreenBinding3 {

	private static final IncludedLayouts sIncludes = null;

	private static final SparseIntArray sViewsWithIds;

	/**
	 * Every bit is set at construction, so a binding counts as pending until the first
	 * executeBindings clears it.
	 */
	private long mDirtyFlags = -1;

	private final RelativeLayout rootLayout;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.tv_title, 1);
		sViewsWithIds.put(R.id.title_divider, 2);
		sViewsWithIds.put(R.id.vg_no_messages, 3);
		sViewsWithIds.put(R.id.imv_no_messages, 4);
		sViewsWithIds.put(R.id.vg_button, 5);
		sViewsWithIds.put(R.id.bt_new_message, 6);
		sViewsWithIds.put(R.id.rv_messages, 7);
		sViewsWithIds.put(R.id.progress_bar, 8);
	}

	public MessagesBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
	}

	private MessagesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Arguments go to the superclass in its parameter order, not in slot order; for example,
		// the Button comes from slot 6 and the title TextView from slot 1.
		super(bindingComponent, root, 0, (Button) bindings[6], (AppCompatImageView) bindings[4], (ProgressBar) bindings[8],
			(RecyclerView) bindings[7], (View) bindings[2], (TextView) bindings[1], (LinearLayout) bindings[5],
			(LinearLayout) bindings[3]);
		this.rootLayout = (RelativeLayout) bindings[0];
		// Clears the root's tag once its slot has been filled.
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 1;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = false;
		// Returns false for every id, since no variable is declared.
		return variableSet;
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}


	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0;
		}
	}
}
