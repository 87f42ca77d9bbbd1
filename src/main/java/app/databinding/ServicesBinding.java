/*
 * Maps a services list layout into a three-slot array: the root LinearLayout in slot 0, the list
 * in slot 1 and the progress bar in slot 2, with the last two handed to the superclass. Nothing is
 * bound or observed, so the rebind cycle only raises and clears one dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.patient.rennevo.R;

public class ServicesBinding extends ProgressListBinding2 {

	private static final IncludedLayouts sIncludes = null;

	private static final SparseIntArray sViewsWithIds;

	private long mDirtyFlags = -1;

	private final LinearLayout rootLayout;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.rv_services, 1);
		sViewsWithIds.put(R.id.pb_services, 2);
	}

	public ServicesBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	private ServicesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The progress bar (slot 2) comes before the list (slot 1) to match the superclass's
		// parameter order.
		super(bindingComponent, root, 0, (ProgressBar) bindings[2], (RecyclerView) bindings[1]);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		// Called once all fields are assigned; it marks the binding dirty and requests the first
		// rebind.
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
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0;
		}
	}
}
