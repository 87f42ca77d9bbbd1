/*
 * Holds the views of a notifications list in a five-slot array that mapBindings fills from
 * sViewsWithIds, with the root RelativeLayout in slot 0. No values are bound: invalidateAll raises
 * one dirty bit and requests a rebind, and executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.patient.rennevo.R;

public class NotificationsBinding extends EmptyStateListBinding {

	private static final IncludedLayouts sIncludes = null;

	private static final SparseIntArray sViewsWithIds;

	/**
	 * The value -1 sets every bit, so hasPendingBindings is true from construction until the first
	 * execution.
	 */
	private long mDirtyFlags = -1;

	private final RelativeLayout rootLayout;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.tv_title, 1);
		sViewsWithIds.put(R.id.divider, 2);
		sViewsWithIds.put(R.id.progress_bar, 3);
		sViewsWithIds.put(R.id.rv_notifications, 4);
	}

	public NotificationsBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}

	private NotificationsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slots are passed in the superclass's parameter order: divider from slot 2, progress bar
		// from 3, list from 4, title from 1.
		super(bindingComponent, root, 0, (View) bindings[2], (ProgressBar) bindings[3],
			(RecyclerView) bindings[4], (TextView) bindings[1]);
		this.rootLayout = (RelativeLayout) bindings[0];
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
		// Nothing is observed, so a field change never schedules a rebind.
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0;
		}
	}
}
