/*
 * Wraps a single-text alert layout. mapBindings fills a two-slot array with the root FrameLayout
 * in slot 0 and the alert text view, found by id, in slot 1, which goes to the superclass. No
 * variables exist, so invalidateAll raises the dirty flag and executeBindings simply clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

public class ProxyUserAlertBinding extends SingleTextBinding {

	private static final IncludedLayouts sIncludes = null;

	private static final SparseIntArray sViewsWithIds;

	private long mDirtyFlags = -1;

	private final FrameLayout rootLayout;

	static {
		sViewsWithIds = new SparseIntArray();
		// Only the alert text is located by id; the root fills slot 0 without an entry.
		sViewsWithIds.put(R.id.tv_proxy_user_alert, 1);
	}

	public ProxyUserAlertBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
	}

	private ProxyUserAlertBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (TextView) bindings[1]);
		this.rootLayout = (FrameLayout) bindings[0];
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
		// No variable ids are handled, so this always returns false.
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
