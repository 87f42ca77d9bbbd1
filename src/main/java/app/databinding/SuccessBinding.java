/*
 * Maps a success screen into a four-slot array: the root LinearLayout in slot 0, two message text
 * views in slots 1 and 2, and an okay button in slot 3, with the last three passed to the
 * superclass. With no variables, a rebind only clears the dirty flag that invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

public class SuccessBinding extends TwoTextButtonBinding {

	private static final IncludedLayouts sIncludes = null;

	private static final SparseIntArray sViewsWithIds;

	private long mDirtyFlags = -1;

	private final LinearLayout rootLayout;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.tv_success_msg, 1);
		sViewsWithIds.put(R.id.tv_success_msg1, 2);
		sViewsWithIds.put(R.id.btn_okay, 3);
	}

	public SuccessBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}

	private SuccessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The button comes first, then the two text views in slot order, matching the superclass
		// parameters.
		super(bindingComponent, root, 0, (Button) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
		this.rootLayout = (LinearLayout) bindings[0];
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
		// No variable ids are declared, so every setVariable call returns false.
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
		// Nothing is applied to any view; clearing the flag is what makes hasPendingBindings
		// report false afterwards.
		synchronized (this) {
			mDirtyFlags = 0;
		}
	}
}
